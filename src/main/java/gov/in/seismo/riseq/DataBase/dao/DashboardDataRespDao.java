/*
 * Room access rules for the DashboardDataResp table. upsert replaces the whole table with a new
 * list inside one transaction, and a live read returns every row.
 */
package gov.in.seismo.riseq.DataBase.dao;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import gov.in.seismo.riseq.DataBase.entitiy.dashboard.DashboardDataResp;

import java.util.List;

@Dao
public abstract class DashboardDataRespDao {

    private static final String TAG = "DashboardDataRespDao";

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<DashboardDataResp> dashboardDataResp);

    @Transaction
    public void upsert(List<DashboardDataResp> dashboardDataResp) {
        // Rows missing from the new list are removed here rather than left beside the fresh ones.
        deleteAll();
        insert(dashboardDataResp);
        Log.d(TAG, "insert: ");
    }

    @Query("Delete from DashboardDataResp")
    public abstract int deleteAll();

    @Query("Select * from DashboardDataResp")
    public abstract LiveData<List<DashboardDataResp>> getDashboardDataRespList();
}
