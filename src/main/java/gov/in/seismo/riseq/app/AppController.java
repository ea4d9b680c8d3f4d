/*
 * A static self-reference set in onCreate lets any code reach the application, and request and
 * view-model access both go through it.
 */
package gov.in.seismo.riseq.app;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import gov.in.seismo.riseq.DataBase.entitiy.AppSettingAndURL;
import gov.in.seismo.riseq.DataBase.viewmodel.AppSettingAndURLViewModel;

/**
 * The Application named in the manifest. It hands out the app's one Volley request queue (shared
 * with SingletonRequestQueue), one AppSettingAndURLViewModel, and the settings row that
 * SplashActivity chose.
 */
public class AppController extends Application {

    private static AppController mInstance;
    /**
     * Static and null until setAppSettingAndURL is called; it is held in memory only and is not
     * saved.
     */
    private static AppSettingAndURL appSettingAndURL;
    private AppSettingAndURLViewModel appSettingAndURLViewModel;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so getInstance returns null until the system has run onCreate.
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        return SingletonRequestQueue.getInstance(this).getRequestQueue();
    }

    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }

    /**
     * Synchronized so that concurrent first calls share one instance. It is built directly rather
     * than through a ViewModelProvider, so it lives as long as the process.
     */
    public synchronized AppSettingAndURLViewModel getAppSettingAndURLViewModel() {
        if (appSettingAndURLViewModel == null) {
            appSettingAndURLViewModel = new AppSettingAndURLViewModel(this);
        }
        return appSettingAndURLViewModel;
    }

    public static AppSettingAndURL getAppSettingAndURL() {
        return appSettingAndURL;
    }

    public static void setAppSettingAndURL(AppSettingAndURL row) {
        appSettingAndURL = row;
    }
}
