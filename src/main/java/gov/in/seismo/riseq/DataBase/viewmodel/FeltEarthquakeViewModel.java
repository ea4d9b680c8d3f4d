/*
 * Exposes the felt-earthquake rows as LiveData and saves new rows through FeltEarthquakeModelDao.
 */
package gov.in.seismo.riseq.DataBase.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import gov.in.seismo.riseq.DataBase.RISEQ;
import gov.in.seismo.riseq.DataBase.dao.FeltEarthquakeModelDao;
import gov.in.seismo.riseq.DataBase.entitiy.FelthEarhtquakeModel;

import java.util.List;

public class FeltEarthquakeViewModel extends AndroidViewModel {

    private final FeltEarthquakeModelDao dao;

    public FeltEarthquakeViewModel(@NonNull Application application) {
        super(application);
        dao = RISEQ.getRISEQ_DBInstance(application).feltEarthquakeModelDao();
    }

    public LiveData<List<FelthEarhtquakeModel>> getFeltEarthquakeModelList() {
        // The LiveData re-runs its select whenever the FelthEarhtquakeModel table is written,
        // including by the save below.
        return dao.getFeltEarthquakeModelList();
    }

    public void insertFeltEarthquakeModelList(List<FelthEarhtquakeModel> feltEarthquakeModelList) {
        // The upsert runs in one transaction, on the calling thread.
        dao.upsert(feltEarthquakeModelList);
    }
}
