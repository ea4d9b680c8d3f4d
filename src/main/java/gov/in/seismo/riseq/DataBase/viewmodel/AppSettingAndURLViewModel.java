/*
 * Reads the stored settings-and-URL record as LiveData of one object and saves a new one through
 * the DAO's upsert.
 */
package gov.in.seismo.riseq.DataBase.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import gov.in.seismo.riseq.DataBase.RISEQ;
import gov.in.seismo.riseq.DataBase.dao.AppSettingAndURLDao;
import gov.in.seismo.riseq.DataBase.entitiy.AppSettingAndURL;

public class AppSettingAndURLViewModel extends AndroidViewModel {

    private final AppSettingAndURLDao dao;

    public AppSettingAndURLViewModel(@NonNull Application application) {
        super(application);
        dao = RISEQ.getRISEQ_DBInstance(application).appSettingAndURLDao();
    }

    public LiveData<AppSettingAndURL> getAppSettingAndURL() {
        return dao.getAppSettingAndURL();
    }

    public void insertAppSettingAndURL(AppSettingAndURL appSettingAndURL) {
        // No thread switch happens here, so the upsert runs on whichever thread calls this method.
        dao.upsert(appSettingAndURL);
    }
}
