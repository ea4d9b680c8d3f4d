package gov.in.seismo.riseq.DataBase.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import gov.in.seismo.riseq.DataBase.entitiy.SafetyTipsResp;

import java.util.List;

@Dao
public abstract class SafetyTipsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<SafetyTipsResp> safetyTipsRespList);

    /**
     * Replaces the stored tips of one tab (Before, During or After) with the given list, leaving
     * the other tabs' tips alone. The fragments tag only the first tip with their tab, so every
     * tip is stored under that first tip's categoryType.
     */
    @Transaction
    public void upsert(List<SafetyTipsResp> safetyTipsRespList) {
        String categoryType = safetyTipsRespList.get(0).getCategoryType();
        for (SafetyTipsResp safetyTipsResp : safetyTipsRespList) {
            safetyTipsResp.setCategoryType(categoryType);
        }
        delete(categoryType);
        insert(safetyTipsRespList);
    }

    @Query("Delete from SafetyTipsResp where categoryType = ?")
    public abstract int delete(String categoryType);

    @Query("Select * from SafetyTipsResp where category = ? and categoryType = ?")
    public abstract LiveData<List<SafetyTipsResp>> getSafetyTips(String category, String categoryType);
}
