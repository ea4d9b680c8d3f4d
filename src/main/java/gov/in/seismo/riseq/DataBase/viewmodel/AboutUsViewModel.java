/*
 * Connects screens to the stored About Us rows: reads come back as LiveData from the DAO, and
 * writes go to the DAO's upsert.
 */
package gov.in.seismo.riseq.DataBase.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import gov.in.seismo.riseq.DataBase.RISEQ;
import gov.in.seismo.riseq.DataBase.dao.AboutUsDao;
import gov.in.seismo.riseq.DataBase.entitiy.AboutUsResp;

import java.util.List;

public class AboutUsViewModel extends AndroidViewModel {

    private final AboutUsDao dao;

    public AboutUsViewModel(@NonNull Application application) {
        super(application);
        // The DAO is built from the application context, not from an activity.
        dao = RISEQ.getRISEQ_DBInstance(application).aboutUsDao();
    }

    public LiveData<List<AboutUsResp>> getAboutUsData() {
        return dao.getAboutUS();
    }

    public void insertAboutUsData(List<AboutUsResp> aboutUsRespList) {
        dao.upsert(aboutUsRespList);
    }
}
