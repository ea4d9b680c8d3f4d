/*
 * Holds notification preferences, an activate flag, a magnitude range, a maximum radius, a status
 * and the current notification id, in the "riseq_notif" SharedPreferences file through one lazily
 * created instance. The status key string "filter_status" is the same as FilterSession's, but the
 * separate file keeps the two apart. activateNotif, saveMagRange and saveDistanceRange only stage
 * values; saveNotifSession, setCurrentNotiId or clearFilter commit them.
 */
package gov.in.seismo.riseq.session;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class NotificationSession {
    private static final String PREF_NAME = "riseq_notif";
    public static final String MAX_RADIUS = "max_radius";
    public static final String NOTIF_STATUS = "filter_status";
    public static final String MIN_MAGNITUDE = "min_magnitude";
    public static final String MAX_MAGNITUDE = "max_magnitude";
    public static final String MIN_RADIUS = "min_radius";
    public static final String ACTIVATE = "activate";
    public static final String KEY_NOTI_ID = "id";

    public static NotificationSession sm;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context context;

    int PRIVATE_MODE = 0;

    public NotificationSession(Context context) {
        this.context = context;
        pref = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public static NotificationSession getInstance(Context context) {
        if (sm != null)
            return sm;
        sm = new NotificationSession(context);
        return sm;
    }

    /**
     * ACTIVATE defaults to "ON", so the flag reads "ON" until another value is committed; the id
     * defaults to an empty string and both radii to "0".
     */
    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> userDetails = new HashMap<>();
        userDetails.put(NOTIF_STATUS, pref.getString(NOTIF_STATUS, "0"));
        userDetails.put(KEY_NOTI_ID, pref.getString(KEY_NOTI_ID, ""));
        userDetails.put(MIN_MAGNITUDE, pref.getString(MIN_MAGNITUDE, "1"));
        userDetails.put(MAX_MAGNITUDE, pref.getString(MAX_MAGNITUDE, "8"));
        userDetails.put(MIN_RADIUS, pref.getString(MIN_RADIUS, "0"));
        userDetails.put(MAX_RADIUS, pref.getString(MAX_RADIUS, "0"));
        userDetails.put(ACTIVATE, pref.getString(ACTIVATE, "ON"));
        return userDetails;
    }

    public void clearFilter() {
        editor.clear();
        editor.commit();
    }

    public void activateNotif(String active) {
        editor.putString(ACTIVATE, active);
    }

    public void saveNotifSession(String status) {
        editor.putString(NOTIF_STATUS, status);
        editor.commit();
    }

    public void saveMagRange(String minMagnitude, String maxMagnitude) {
        editor.putString(MIN_MAGNITUDE, minMagnitude);
        editor.putString(MAX_MAGNITUDE, maxMagnitude);
    }

    /**
     * Stages the distance as the maximum radius only; MIN_RADIUS is left as it was.
     */
    public void saveDistanceRange(String distance) {
        editor.putString(MAX_RADIUS, distance);
    }

    /**
     * Commits at once, which also writes any values still staged by the other save methods.
     */
    public void setCurrentNotiId(String id) {
        editor.putString(KEY_NOTI_ID, id);
        editor.commit();
    }

    public String getCurrentNotiId() {
        return pref.getString(KEY_NOTI_ID, "");
    }


    public String getUserLoginStatus() {
        return pref.getString(NOTIF_STATUS, "0");
    }
}
