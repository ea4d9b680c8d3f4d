/*
 * Room access rules for the single DashboardFilterDataResp record. upsert clears the table and
 * inserts the new record, so afterwards the single-row live read sees only that record.
 */
package gov.in.seismo.riseq.DataBase.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import gov.in.seismo.riseq.DataBase.entitiy.dashboard.DashboardFilterDataResp;
import gov.in.seismo.riseq.utils.Logger;

@Dao
public abstract  class DashboardDataFilterRespDao {

    private static final String TAG = "DashboardDataFilterRespDao";

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(DashboardFilterDataResp dashboardFilterDataResp);

    @Transaction
    public void upsert(DashboardFilterDataResp dashboardFilterDataResp) {
        // Without this delete, a new record with a different id would be added beside the old one,
        // while the read returns only the first row.
        deleteAll();
        insert(dashboardFilterDataResp);
        Logger.i(TAG, "insert: ");
    }

    @Query("Delete from DashboardFilterDataResp")
    public abstract int deleteAll();

    @Query("Select * from DashboardFilterDataResp")
    public abstract LiveData<DashboardFilterDataResp> getDashboardFilterDataResp();
}
