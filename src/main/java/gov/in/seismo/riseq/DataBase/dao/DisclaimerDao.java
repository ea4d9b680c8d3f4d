/*
 * Declares Room access to the disclaimer table, plus a transactional upsert that replaces the
 * table's whole contents by deleting every row and then inserting the given list.
 */
package gov.in.seismo.riseq.DataBase.dao;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import gov.in.seismo.riseq.DataBase.entitiy.DisclaimerResp;

import java.util.List;

@Dao
    public  abstract class DisclaimerDao {

    private static final String TAG = "DisclaimerDao";
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<DisclaimerResp> resp);
    @Query("Select * from DisclaimerResp")
    public abstract LiveData<List<DisclaimerResp>> getDisclaimer();
    @Query("Delete from disclaimerresp")
    public abstract int delete();
    @Transaction
    public void upsert(List<DisclaimerResp> resp) {
        // delete() runs as the log argument, so it executes even when this debug line is filtered
        // out.
        Log.d(TAG, "upsert: "+delete());
        insert(resp);
    }

}
