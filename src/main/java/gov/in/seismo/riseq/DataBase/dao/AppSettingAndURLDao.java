/*
 * Room access rules for the single AppSettingAndURL record, whose upsert chooses between update
 * and insert by rowID instead of clearing the table.
 */
package gov.in.seismo.riseq.DataBase.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import gov.in.seismo.riseq.DataBase.entitiy.AppSettingAndURL;
import gov.in.seismo.riseq.utils.Logger;

@Dao
public abstract class AppSettingAndURLDao {

    private static final String TAG = "AppSettingAndURLDao";

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(AppSettingAndURL appSettingAndURL);

    @Update
    public abstract int update(AppSettingAndURL appSettingAndURL);

    @Transaction
    public void upsert(AppSettingAndURL appSettingAndURL) {

        // Updates the row that already has an id; a row with id 0 is new and is inserted.
        if (appSettingAndURL.getRowID() != 0) {

            // rows is the count the update changed. It is 0 when no stored row has this rowID, and
            // in that case nothing is inserted.
            int rows = update(appSettingAndURL);
            Logger.i(TAG, "Updated row ID : " + rows);

        } else {
            insert(appSettingAndURL);
        }


    }

    @Query("Delete from AppSettingAndURL")
    public abstract int delete();

    /**
     * Emits only the first row, or null when the table is empty.
     */
    @Query("Select * from AppSettingAndURL")
    public abstract LiveData<AppSettingAndURL> getAppSettingAndURL();
}
