/*
 * Gives screens the stored dashboard rows as a LiveData list and saves a fresh list through the
 * DAO's upsert, with the DAO taken from the application's RISEQ database.
 */
package gov.in.seismo.riseq.DataBase.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import gov.in.seismo.riseq.DataBase.RISEQ;
import gov.in.seismo.riseq.DataBase.dao.DashboardDataRespDao;
import gov.in.seismo.riseq.DataBase.entitiy.dashboard.DashboardDataResp;

import java.util.List;

public class DashboardDataRespViewModel extends AndroidViewModel {

    private final DashboardDataRespDao dao;

    public DashboardDataRespViewModel(@NonNull Application application) {
        super(application);
        dao = RISEQ.getRISEQ_DBInstance(application).dashboardDataRespDao();
    }

    public LiveData<List<DashboardDataResp>> getDashboardDataRespList() {
        return dao.getDashboardDataRespList();
    }

    public void insertDashboardDataRespList(List<DashboardDataResp> dashboardDataRespList) {
        // Runs the upsert on the calling thread; nothing here moves it to a background thread.
        dao.upsert(dashboardDataRespList);
    }
}
