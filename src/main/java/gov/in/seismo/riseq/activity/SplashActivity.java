/*
 * Shows a full-screen splash, works out the three service URLs, stores them in a single settings
 * record and then opens BaseActvity. With a network connection, init sends one Volley request, and
 * both notifySuccess and notifyError end in setOneTimeValueInDB. Without a connection, init waits
 * SPLASH_TIME_OUT and then calls setOneTimeValueInDB, keeping the AppConfig defaults.
 * setOneTimeValueInDB observes the stored record. It inserts or overwrites the record until a
 * version equal to the three fields arrives. It then publishes that record to AppConfig and
 * AppController and leaves the splash.
 */
package gov.in.seismo.riseq.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.android.volley.VolleyError;

import gov.in.seismo.riseq.DataBase.entitiy.AppSettingAndURL;
import gov.in.seismo.riseq.DataBase.viewmodel.AppSettingAndURLViewModel;
import gov.in.seismo.riseq.R;
import gov.in.seismo.riseq.app.AppConfig;
import gov.in.seismo.riseq.app.AppController;
import gov.in.seismo.riseq.app.NetworkAvailability;
import gov.in.seismo.riseq.app.VolleyService;
import gov.in.seismo.riseq.utils.EnumConstant;
import gov.in.seismo.riseq.utils.Logger;

import org.json.JSONArray;

public class SplashActivity extends AppCompatActivity implements VolleyService.InterfaceVolleyResult{

    /**
     * Created only on the network path in init; it calls back into this activity through
     * InterfaceVolleyResult.
     */
    private VolleyService volleyService;

    private static final String TAG = "SplashActivity";
    /**
     * Delay in milliseconds, used only when no network is available.
     */
    int SPLASH_TIME_OUT = 2000;
    /**
     * Starts as the AppConfig default; notifySuccess replaces it with entry 0 of the response
     * array.
     */
    private String url = AppConfig.BASE_URL;
    /**
     * Default felt-response URL, replaced by entry 1 of the response array.
     */
    private String feltResponseSubmitURL = AppConfig.BASE_FELT_RESPONSE_SUBMIT_URL;
    /**
     * Default web view URL, replaced by entry 2 of the response array.
     */
    private String webViewURL = AppConfig.BASE_WEB_VIEW_URL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashactivity);
        // Hides the status bar while the splash is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        init();

    }

    /*
     * Shows the message; on OK, redirects to the device home screen
     */
    public void showAlertDialogAndExitApp(String message) 
    {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Alert");
        alertDialog.setMessage(message);


        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                // Starting the home screen from a click listener opens it as a new task; finish
                // below removes the splash from the back stack.
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startMain);
                finish();
            }
        });
        alertDialog.show();
    }

    private void init(){
        // The network state decides whether the URLs come from the server or from the defaults.
        if (NetworkAvailability.isNetworkAvailable(this)){
            volleyService = new VolleyService(this, this);
            // The URL doubles as the request type, so notifySuccess can recognise this response by
            // comparing against it.
            volleyService.getStringRequest(AppConfig.DYNAMIC_24_7_URL, AppConfig.DYNAMIC_24_7_URL);
        }else{
            // The Handler is built on the main thread, so the delayed call runs there and can
            // register the observer.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setOneTimeValueInDB();
                }
            }, SPLASH_TIME_OUT);
        }

    }

    /*
    * Adding the URLs in RoomDB
    * Redirecting to home page once the stored URLs match
    */
    private void setOneTimeValueInDB() {
        AppSettingAndURLViewModel appSettingAndURLViewModel = AppController.getInstance().getAppSettingAndURLViewModel();
        // The observer is tied to this activity's lifecycle and stays registered, so each later
        // emission of the record is checked again.
        appSettingAndURLViewModel.getAppSettingAndURL().observe(SplashActivity.this, new Observer<AppSettingAndURL>() {
            @Override
            public void onChanged(@Nullable AppSettingAndURL appSettingAndURL) {
                // First run: there is no record yet, so one is created with date sorting and the
                // current URLs.
                if (appSettingAndURL == null){
                    AppSettingAndURL newAppSettingAndURL = new AppSettingAndURL();
                    newAppSettingAndURL.setDashboardDataSortType(EnumConstant.DATE.name());
                    newAppSettingAndURL.setBaseURL(url);
                    newAppSettingAndURL.setWebViewURL(webViewURL);
                    newAppSettingAndURL.setFeltResponseSubmitURL(feltResponseSubmitURL);
                    appSettingAndURLViewModel.insertAppSettingAndURL(newAppSettingAndURL);
                }else if(url!= null && feltResponseSubmitURL != null && webViewURL != null && appSettingAndURL != null && appSettingAndURL.getBaseURL().equals(url) && appSettingAndURL.getFeltResponseSubmitURL().equals(feltResponseSubmitURL) && appSettingAndURL.getWebViewURL().equals(webViewURL)){

                    // All three stored URLs equal the current fields, so the record is published
                    // app-wide before navigating.
                    AppConfig.setURLs(appSettingAndURL);
                    AppController.setAppSettingAndURL(appSettingAndURL);
                    //Redirecting to home page, ie. BaseActivity
                    Intent intent = new Intent(SplashActivity.this, BaseActvity.class);
                    startActivity(intent);
                    // Removes the splash so Back from the home page does not return here.
                    finish();

                }else{
                    //updating URLs in RoomDB based on the values from API/ and default values
                    appSettingAndURL.setFeltResponseSubmitURL(feltResponseSubmitURL);
                    // A stored URL differs, so the existing record is overwritten with the current
                    // fields and saved again.
                    appSettingAndURL.setWebViewURL(webViewURL);
                    appSettingAndURL.setBaseURL(url);
                    appSettingAndURLViewModel.insertAppSettingAndURL(appSettingAndURL);
                }
            }
        });
    }

    @Override
    public void notifySuccess(String requestType, String response) {
        try{
            Logger.i(TAG, response);
            // Only the URL-list request is handled; any other request type is only logged.
            if (requestType.equals(AppConfig.DYNAMIC_24_7_URL)){
                // Expects a JSON array with at least three strings, ordered base URL,
                // felt-response URL and web view URL; a missing index throws JSONException.
                JSONArray jsonArray = new JSONArray(response);
                url = jsonArray.getString(0);
                feltResponseSubmitURL = jsonArray.getString(1);
                webViewURL = jsonArray.getString(2);

                setOneTimeValueInDB();
                Logger.i(TAG,"URL "+url);
            }

        }catch (Exception e){
            // Parsing failures still continue startup. If the array held only two strings, url and
            // feltResponseSubmitURL would already be updated and webViewURL would keep its
            // default.
            setOneTimeValueInDB();
            Logger.e(TAG, e.getMessage());
        }
    }

    @Override
    public void notifyError(String requestType, VolleyError error) {
            // On a request error, startup continues with the default URLs.
            setOneTimeValueInDB();
    }
}
