/*
 * Keeps one event's id, direction, magnitude, depth and date plus a status flag in the "eventid"
 * SharedPreferences file, shared through a lazily created instance and its single long-lived
 * editor. Callers stage the event fields with saveEventId and then call saveEventIdSession, whose
 * commit writes them together with the status. getDetails and getEventIdStatus read the stored
 * values, falling back to "0" for anything never committed.
 */
package gov.in.seismo.riseq.session;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class EventIdSession {
    private static final String PREF_NAME = "eventid";
    public static final String STATUS = "status";
    public static final String EVENT_ID = "event_id";
    public static final String DIRECTION = "direction";
    public static final String MAGNITUDE = "magnitude";
    public static final String DEPTH = "depth";
    public static final String DATE = "date";

    public static EventIdSession sm;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context context;

    int PRIVATE_MODE = 0;

    public EventIdSession(Context context) {
        this.context = context;
        pref = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * The first call creates the instance from its context; later calls return that instance and
     * ignore their argument.
     */
    public static EventIdSession getInstance(Context context) {
        if (sm != null)
            return sm;
        sm = new EventIdSession(context);
        return sm;
    }

    public HashMap<String, String> getDetails() {
        HashMap<String, String> userDetails = new HashMap<>();
        userDetails.put(STATUS, pref.getString(STATUS, "0"));
        userDetails.put(EVENT_ID, pref.getString(EVENT_ID, "0"));
        userDetails.put(DIRECTION, pref.getString(DIRECTION, "0"));
        userDetails.put(MAGNITUDE, pref.getString(MAGNITUDE, "0"));
        userDetails.put(DEPTH, pref.getString(DEPTH, "0"));
        userDetails.put(DATE, pref.getString(DATE, "0"));
        return userDetails;
    }

    /**
     * Only stages the five values on the shared editor; they reach storage, and become visible to
     * getDetails, when saveEventIdSession commits.
     */
    public void saveEventId(String eventId, String direction, String magnitude, String depth, String date) {
        editor.putString(EVENT_ID, eventId);
        editor.putString(DIRECTION, direction);
        editor.putString(MAGNITUDE, magnitude);
        editor.putString(DEPTH, depth);
        editor.putString(DATE, date);
    }

    public void saveEventIdSession(String filterStatus) {
        editor.putString(STATUS, filterStatus);
        editor.commit();
    }

    public String getEventIdStatus() {
        return pref.getString(STATUS, "0");
    }

}
