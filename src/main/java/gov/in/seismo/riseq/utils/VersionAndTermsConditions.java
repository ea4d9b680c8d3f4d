/*
 * Shows a full-screen terms dialog whose text is fetched from the server, checks the installed
 * build against a version number from the server, and registers a push token together with the
 * device id. All three requests go through one VolleyService, with this object as the callback.
 * notifySuccess tells the replies apart by the request-type constant sent with each request. The
 * disclaimer view is captured in showDialogTC before its request is sent, so that reply can fill
 * it. Agreeing stores a flag in private preferences and hands control back to the activity to ask
 * for storage permission, while disagreeing ends the process.
 */
package gov.in.seismo.riseq.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.VolleyError;

import gov.in.seismo.riseq.BuildConfig;
import gov.in.seismo.riseq.R;
import gov.in.seismo.riseq.TextView.JustifiedTextView;
import gov.in.seismo.riseq.activity.BaseActvity;
import gov.in.seismo.riseq.app.AppConfig;
import gov.in.seismo.riseq.app.RequestParameter;
import gov.in.seismo.riseq.app.VolleyService;
import gov.in.seismo.riseq.model.AlertDisclaimer.AlertDisclaimerResponse;
import gov.in.seismo.riseq.model.VersionResponse;

import java.util.HashMap;

/**
 * Acts as the network callback for its own requests; the activity passed in serves both as the
 * Context and as the target of the storage-permission step.
 */
public class VersionAndTermsConditions implements VolleyService.InterfaceVolleyResult {
    private static final String TAG = VersionAndTermsConditions.class.getSimpleName();
    private BaseActvity baseActvity;
    private static final String PREFS_NAME = "MyPrefsFile";
    private SharedPreferences settings;
    private Context context;
    private AlertDisclaimerResponse alertDisclaimerResponse;
    /**
     * Set only in showDialogTC; the content reply writes the disclaimer text into it.
     */
    private JustifiedTextView dis;
    private VersionResponse versionResponse ;
    private VolleyService volleyService ;
    /**
     * Created on first use and shared by the terms request and the token registration, so values
     * set by one call stay on the object for the next.
     */
    private RequestParameter requestParameter ;

    public VersionAndTermsConditions(BaseActvity baseActvity){
        this.context = baseActvity;
        this.baseActvity = baseActvity;
        // The "dialogShown" flag written on agreement is stored in this file.
        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        volleyService = new VolleyService(this, this.context);
    }
    public void showDialogTC() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().getDecorView()
                .setBackgroundResource(android.R.color.transparent);
        // A copy of the window attributes is given full width, content height and centred gravity,
        // and is applied once the dialog is showing.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Back presses and outside taps cannot dismiss the dialog, so the user must choose agree
        // or disagree.
        dialog.setCancelable(false);
        lp.gravity = Gravity.CENTER;
        dialog.setContentView(R.layout.dialog_tc);
        dialog.show();
        dialog.getWindow().setAttributes(lp);
        LinearLayout disagreeLayout = dialog.findViewById(R.id.disagree);
        LinearLayout agreeLayout = dialog.findViewById(R.id.agree);
        dis = dialog.findViewById(R.id.disclaimer);
        disagreeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Ends the whole process, so the app cannot be used without agreeing.
                System.exit(0);

            }
        });

        // Sent only after the disclaimer view has been looked up, so the reply has a view to write
        // into.
        getRequestForTermAndConditionAlert();
        agreeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // commit writes synchronously, so the flag is stored before the dialog closes and
                // the permission request starts.
                SharedPreferences.Editor editor = settings.edit();
                editor.putBoolean("dialogShown", true);
                editor.commit();
                dialog.dismiss();
                baseActvity.requestStoragePermission();

            }
        });

    }

    /**
     * Asks the content endpoint for category "3"; both branches set the same category, and the
     * first also creates the shared parameter object.
     */
    private void getRequestForTermAndConditionAlert() {
        if (requestParameter == null) {
            requestParameter = new RequestParameter();
            requestParameter.setCategory("3");
        } else {
            requestParameter.setCategory("3");
        }

        volleyService.postStringRequestWithParam(AppConfig.CONTENT,
                AppConfig.CONTENT, requestParameter.getHashMap());

    }

    @Override
    public void notifySuccess(String requestType, String response) {
        // requestType carries the constant passed as the first argument of
        // postStringRequestWithParam, which is how the content and version replies are told apart.
        if (requestType.equals(AppConfig.CONTENT)) {
            alertDisclaimerResponse = volleyService.getGson().fromJson(response, AlertDisclaimerResponse.class);
            if (alertDisclaimerResponse.getStatus()) {
                // Only the text of the first data entry is shown.
                dis.setText(alertDisclaimerResponse.getData().get(0).getText());
            } else {
                // Concatenating with an empty string turns a null message into the text "null"
                // instead of passing null to the toast.
                Toast.makeText(context, ""+alertDisclaimerResponse.getMessage(), Toast.LENGTH_LONG).show();
            }
        }else if (requestType.equals(AppConfig.VERSION_CEHCK)) {
            versionResponse = volleyService.getGson().fromJson(response, VersionResponse.class);
            showAppVersionUpgraded();
        }
    }

    @Override
    public void notifyError(String requestType, VolleyError error) {

    }

    /**
     * For example, a server version of "12" against version code 11 raises the prompt, while "11"
     * against 11 shows nothing.
     */
    private void showAppVersionUpgraded() {
        // Offer an update when the server reports a version newer than this build
        if (Integer.parseInt(versionResponse.getData().getVerionNo()) > BuildConfig.VERSION_CODE) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("Do you want to update your Application?");
            builder.setCancelable(false);
            builder.setPositiveButton(
                    "Update",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Opens the Play Store listing built from this app's own package name.
                            context.startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                        }
                    });

            builder.setNegativeButton(
                    "Cancel",
                    new DialogInterface.OnClickListener() {
                        public void onClick(
                                DialogInterface dialog, int id) {
                            // Cancel only closes the prompt, and the installed version keeps
                            // running.
                            dialog.cancel();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.setTitle("Alert");
            alert.show();
        }
    }

    /**
     * The reply comes back to notifySuccess under the version-check type and leads to
     * showAppVersionUpgraded.
     */
    public void versionCheck() {
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceType", "android");
        volleyService.postStringRequestWithParam(AppConfig.VERSION_CEHCK, AppConfig.VERSION_CEHCK, params);
    }
    /**
     * Sends the given token with the device's ANDROID_ID to the registration endpoint; the URL
     * constant also serves as the request type for the reply.
     */
    public void getFirebaseNotification(String token) {
        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Log.d(":", "show the notification token received");
        Log.d(":", "show the notification token NOTIFICATION_TOKEN_REGISTER_URL::" + AppConfig.NOTIFICATION_TOKEN_REGISTER_URL);
        Log.d(":", "show the androidDeviceId::" + androidId);
        Log.d(":", "show the notification token received");
        // Sets the device id and token on the shared parameter object, creating it first if no
        // earlier request did.
        if (requestParameter == null) {
            requestParameter = new RequestParameter();
            requestParameter.setDevice_id(androidId);
            requestParameter.setNotification_token(token);
        } else {
            requestParameter.setDevice_id(androidId);
            requestParameter.setNotification_token(token);
        }
        Log.d(":", "show the notification requestParameter::" + requestParameter);
        volleyService.postStringRequestWithParam(AppConfig.NOTIFICATION_TOKEN_REGISTER_URL,
                AppConfig.NOTIFICATION_TOKEN_REGISTER_URL, requestParameter.getHashMap());

    }
}
