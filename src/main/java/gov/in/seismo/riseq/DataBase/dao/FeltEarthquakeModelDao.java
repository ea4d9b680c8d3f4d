/*
 * Declares Room access to the FelthEarhtquakeModel table; upsert replaces the table's contents
 * with a new list by deleting every row and then inserting, inside one transaction.
 */
package gov.in.seismo.riseq.DataBase.dao;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import gov.in.seismo.riseq.DataBase.entitiy.FelthEarhtquakeModel;

import java.util.List;

@Dao
  public  abstract class FeltEarthquakeModelDao {
    private static final String TAG = "FeltEarthquakeModelDao";
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<FelthEarhtquakeModel> arrayList);
    @Query("Delete from FelthEarhtquakeModel")
    public  abstract  int deleteAll();

    @Query("Select * from FelthEarhtquakeModel")
    public abstract LiveData<List<FelthEarhtquakeModel>> getFeltEarthquakeModelList();

    @Transaction
    public void upsert(List<FelthEarhtquakeModel> arrayList) {
        // The delete must come first, since inserting before it would remove the new rows too; the
        // deleted count is ignored.
        deleteAll();
        insert(arrayList);
        Log.d(TAG, "insert: ");
    }


}
