/*
 * Reads the safety tips of one category and categoryType as LiveData and stores new tips through
 * SafetyTipsDao.
 */
package gov.in.seismo.riseq.DataBase.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import gov.in.seismo.riseq.DataBase.RISEQ;
import gov.in.seismo.riseq.DataBase.dao.SafetyTipsDao;
import gov.in.seismo.riseq.DataBase.entitiy.SafetyTipsResp;

import java.util.List;

public class SafetyTipsViewModel extends AndroidViewModel {

    private final SafetyTipsDao dao;

    public SafetyTipsViewModel(@NonNull Application application) {
        super(application);
        dao = RISEQ.getRISEQ_DBInstance(application).safetyTipsDao();
    }

    public LiveData<List<SafetyTipsResp>> getSafetyTipsData(String category, String categoryType) {
        // A null argument matches no stored tip, so the LiveData then holds an empty list.
        return dao.getSafetyTips(category, categoryType);
    }

    public void insertSafteyTipsData(List<SafetyTipsResp> safetyTipsRespList) {
        // Replaces only the tips that share the first item's categoryType; an empty list throws.
        dao.upsert(safetyTipsRespList);
    }
}
