/*
 * Exposes the stored dashboard filter data as LiveData of one object and replaces it through the
 * DAO's upsert.
 */
package gov.in.seismo.riseq.DataBase.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import gov.in.seismo.riseq.DataBase.RISEQ;
import gov.in.seismo.riseq.DataBase.dao.DashboardDataFilterRespDao;
import gov.in.seismo.riseq.DataBase.entitiy.dashboard.DashboardFilterDataResp;

public class DashboardDataFilterRespViewModel extends AndroidViewModel {

    private final DashboardDataFilterRespDao dao;

    public DashboardDataFilterRespViewModel(@NonNull Application application) {
        super(application);
        dao = RISEQ.getRISEQ_DBInstance(application).dashboardDataFilterRespDao();
    }

    public LiveData<DashboardFilterDataResp> getDashboardFilterDataResp() {
        return dao.getDashboardFilterDataResp();
    }

    public void insertDashboardDataFilterRespList(DashboardFilterDataResp dashboardFilterDataResp) {
        // The DAO's upsert decides how the old record is replaced. This method adds no threading,
        // so it runs on the caller's thread.
        dao.upsert(dashboardFilterDataResp);
    }
}
