/*
 * A Room database of seven entities at version 4, opened as a single process-wide instance named
 * "riseq". Callers reach it only through getRISEQ_DBInstance, which builds it lazily using
 * double-checked locking and then returns the same object on every later call. Room generates the
 * abstract DAO accessors, and each one hands out a DAO tied to this instance.
 */
package gov.in.seismo.riseq.DataBase;

import android.content.Context;
import android.util.Log;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import gov.in.seismo.riseq.DataBase.dao.AboutUsDao;
import gov.in.seismo.riseq.DataBase.dao.AppSettingAndURLDao;
import gov.in.seismo.riseq.DataBase.dao.DashboardDataFilterRespDao;
import gov.in.seismo.riseq.DataBase.dao.DashboardDataRespDao;
import gov.in.seismo.riseq.DataBase.dao.DisclaimerDao;
import gov.in.seismo.riseq.DataBase.dao.FeltEarthquakeModelDao;
import gov.in.seismo.riseq.DataBase.dao.SafetyTipsDao;
import gov.in.seismo.riseq.DataBase.entitiy.AboutUsResp;
import gov.in.seismo.riseq.DataBase.entitiy.AppSettingAndURL;
import gov.in.seismo.riseq.DataBase.entitiy.DisclaimerResp;
import gov.in.seismo.riseq.DataBase.entitiy.FelthEarhtquakeModel;
import gov.in.seismo.riseq.DataBase.entitiy.SafetyTipsResp;
import gov.in.seismo.riseq.DataBase.entitiy.dashboard.DashboardDataResp;
import gov.in.seismo.riseq.DataBase.entitiy.dashboard.DashboardFilterDataResp;

@Database(entities = {
        SafetyTipsResp.class,
        AboutUsResp.class,
        DisclaimerResp.class,
        AppSettingAndURL.class,
        DashboardDataResp.class,
        DashboardFilterDataResp.class,
        FelthEarhtquakeModel.class
}, version = 4, exportSchema = true)
public abstract class RISEQ extends RoomDatabase {

    private static final String TAG = "RISEQ";


    // The field is volatile so that a thread passing the unlocked null check sees a fully built
    // database, not one that is only partly constructed.
    private static volatile RISEQ riseq;


    public static RISEQ getRISEQ_DBInstance(Context context) {
        Log.d(TAG, "getRISEQ_DBInstance: ");
        // Once the database is built, calls take this lock-free path; the Context argument of any
        // later call is ignored.
        if (riseq == null) {

            synchronized (RISEQ.class) {

                // another thread may have built the instance while this one waited for the lock
                if (riseq == null) {
                    // allowMainThreadQueries lets DAO calls run on the UI thread.
                    // fallbackToDestructiveMigration drops and recreates every table whenever the
                    // stored version differs from 4 and no migration exists, which wipes cached
                    // rows such as settings and dashboard data.
                    riseq = Room.databaseBuilder(context, RISEQ.class, "riseq")
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                    Log.d(TAG, "getRISEQ_DBInstance:  database created");
                }
            }

        }
        return riseq;
    }

    // Room supplies the implementation of this method and of each accessor below at build time.
    public abstract SafetyTipsDao safetyTipsDao();


    public abstract AboutUsDao aboutUsDao();

    public abstract DisclaimerDao disClaimerDao();

    public abstract AppSettingAndURLDao appSettingAndURLDao();

    public abstract DashboardDataRespDao dashboardDataRespDao();

    public abstract DashboardDataFilterRespDao dashboardDataFilterRespDao();

    public abstract FeltEarthquakeModelDao feltEarthquakeModelDao();


}
