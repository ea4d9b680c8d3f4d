/*
 * Room access rules for the AboutUsResp table: list inserts that replace rows on key conflict, a
 * full delete, a live read of all rows, and a swap of the whole table.
 */
package gov.in.seismo.riseq.DataBase.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import gov.in.seismo.riseq.DataBase.entitiy.AboutUsResp;

import java.util.List;

@Dao
public abstract class AboutUsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<AboutUsResp> aboutUsRespLists);

    @Transaction
    public void upsert(List<AboutUsResp> aboutUsRespLists) {
        // Clearing first means rows absent from the new list do not survive, and both steps share
        // one transaction.
        delete();
        insert(aboutUsRespLists);
    }

    @Query("Delete from aboutusresp")
    public abstract int delete();

    @Query("Select * from AboutUsResp")
    public abstract LiveData<List<AboutUsResp>> getAboutUS();
}
