/*
 * Stores list filter settings such as earthquake type, region, time zone, magnitude range, period,
 * sort order and a filter status in the "riseq" SharedPreferences file, through one lazily created
 * instance and one long-lived editor. The save methods only stage values on that editor; nothing
 * is written until saveFilterSession or clearFilter commits. getUserDetails gathers all sixteen
 * keys into a map, substituting a default for each one not stored.
 */
package gov.in.seismo.riseq.session;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class FilterSession {
    private static final String PREF_NAME = "riseq";
    public static final String EQTYPE = "eq_type";
    public static final String REGION = "region";
    public static final String TIMEZONE = "time_zone";
    public static final String TOKEN = "token";
    public static final String FILTER_STATUS = "filter_status";
    public static final String MAX_DEPTH = "max_depth";
    public static final String MIN_MAGNITUDE = "min_magnitude";
    public static final String MAX_MAGNITUDE = "max_magnitude";
    public static final String TRAVEL_TIME = "travel_time";
    public static final String MIN_LATITUDE = "min_latitude";
    public static final String MAX_LATITUDE = "max_latitude";
    public static final String MIN_LONGITUDE = "min_longitude";
    public static final String MAX_LONGITUDE = "max_longitude";
    public static final String MIN_DEPTH = "min_depth";
    public static final String ACTIVATE = "activate";
    public static final String SORT = "sort";

    public static FilterSession sm;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context context;

    int PRIVATE_MODE = 0;

    public FilterSession(Context context) {
        this.context = context;
        pref = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * The first call creates the instance from its context; later calls return it and ignore their
     * argument.
     */
    public static FilterSession getInstance(Context context) {
        if (sm != null)
            return sm;
        sm = new FilterSession(context);
        return sm;
    }

    /**
     * Defaults span the whole globe, latitude -90 to 90 and longitude -180 to 180, with magnitude
     * 1 to 8 and depth 0 to 1000; TOKEN and ACTIVATE default to a single space and SORT to "Date".
     */
    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> userDetails = new HashMap<>();
        userDetails.put(FILTER_STATUS, pref.getString(FILTER_STATUS, "0"));
        userDetails.put(MIN_MAGNITUDE, pref.getString(MIN_MAGNITUDE, "1"));
        userDetails.put(MAX_MAGNITUDE, pref.getString(MAX_MAGNITUDE, "8"));
        userDetails.put(MAX_DEPTH, pref.getString(MAX_DEPTH, "1000"));
        userDetails.put(TRAVEL_TIME, pref.getString(TRAVEL_TIME, "0"));
        userDetails.put(MIN_LATITUDE, pref.getString(MIN_LATITUDE, "-90"));
        userDetails.put(MAX_LATITUDE, pref.getString(MAX_LATITUDE, "90"));
        userDetails.put(MIN_LONGITUDE, pref.getString(MIN_LONGITUDE, "-180"));
        userDetails.put(MAX_LONGITUDE, pref.getString(MAX_LONGITUDE, "180"));
        userDetails.put(MIN_DEPTH, pref.getString(MIN_DEPTH, "0"));
        userDetails.put(EQTYPE, pref.getString(EQTYPE, "Auto"));
        userDetails.put(REGION, pref.getString(REGION, "I"));
        userDetails.put(TIMEZONE, pref.getString(TIMEZONE, "IST"));
        userDetails.put(TOKEN, pref.getString(TOKEN, " "));
        userDetails.put(ACTIVATE, pref.getString(ACTIVATE, " "));
        userDetails.put(SORT, pref.getString(SORT, "Date"));
        return userDetails;
    }

    /**
     * Wipes every key in the file, token included, so getUserDetails returns the defaults
     * afterwards; Android applies a clear before the puts staged on the same editor, so values
     * staged but not yet committed are still written by this commit.
     */
    public void clearFilter() {
        editor.clear();
        editor.commit();

    }

    public void saveEqType(String eqType) {
        editor.putString(EQTYPE, eqType);
    }

    public void saveRegion(String region) {
        editor.putString(REGION, region);
    }

    public void saveTimezone(String timezone) {
        editor.putString(TIMEZONE, timezone);
    }

    /**
     * Writes the status together with every value the other save methods have staged.
     */
    public void saveFilterSession(String filterStatus) {
        editor.putString(FILTER_STATUS, filterStatus);
        editor.commit();
    }

    public void saveMagRange(String minMagnitude, String maxMagnitude) {
        editor.putString(MIN_MAGNITUDE, minMagnitude);
        editor.putString(MAX_MAGNITUDE, maxMagnitude);
    }

    public void savePeriod(String period) {
        editor.putString(TRAVEL_TIME, period);
    }

    public void saveSort(String sort) {
        editor.putString(SORT, sort);
    }


    /**
     * Returns the stored filter status, "0" until one is committed.
     */
    public String getUserLoginStatus() {
        return pref.getString(FILTER_STATUS, "0");
    }
}
