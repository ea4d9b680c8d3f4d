/*
 * Checks the three session classes, which keep their values in SharedPreferences, with no server
 * involved. Setters only stage values. A fresh instance reads the stored preferences and sees the
 * staged values only after the committing call. Each test compares whole maps from getUserDetails
 * or getDetails, so an added, dropped or renamed key fails it. map builds those maps from
 * alternating keys and values.
 */
package gov.in.seismo.riseq;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import gov.in.seismo.riseq.session.EventIdSession;
import gov.in.seismo.riseq.session.FilterSession;
import gov.in.seismo.riseq.session.NotificationSession;

/** Staged values are stored only by the committing call; defaults; clearFilter restores them. */
@RunWith(RobolectricTestRunner.class)
public class SessionsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void filterSessionStagesUntilSaveFilterSessionAndClearsToDefaults() {
        // Note that token and activate default to a single space, not an empty string.
        Map<String, String> defaults = map("filter_status", "0", "min_magnitude", "1", "max_magnitude", "8",
                "max_depth", "1000", "travel_time", "0", "min_latitude", "-90", "max_latitude", "90",
                "min_longitude", "-180", "max_longitude", "180", "min_depth", "0", "eq_type", "Auto",
                "region", "I", "time_zone", "IST", "token", " ", "activate", " ", "sort", "Date");
        FilterSession session = new FilterSession(context);
        session.saveEqType("Manual");
        session.saveRegion("W");
        session.saveTimezone("UTC");
        session.saveMagRange("3", "6");
        session.savePeriod("7");
        session.saveSort("Magnitude");
        // A new instance reads only what is stored, so the six staged values still show as
        // defaults here.
        assertEquals(defaults, new FilterSession(context).getUserDetails());

        session.saveFilterSession("1");
        Map<String, String> saved = new HashMap<>(defaults);
        // savePeriod is stored under travel_time, and saveMagRange fills both magnitude keys.
        saved.putAll(map("filter_status", "1", "eq_type", "Manual", "region", "W", "time_zone", "UTC",
                "min_magnitude", "3", "max_magnitude", "6", "travel_time", "7", "sort", "Magnitude"));
        assertEquals(saved, new FilterSession(context).getUserDetails());

        // clearFilter returns every key to its default, including filter_status.
        session.clearFilter();
        assertEquals(defaults, new FilterSession(context).getUserDetails());
    }

    @Test
    public void notificationSessionStagesUntilSaveNotifSessionAndClearsToDefaults() {
        Map<String, String> defaults = map("filter_status", "0", "id", "", "min_magnitude", "1",
                "max_magnitude", "8", "min_radius", "0", "max_radius", "0", "activate", "ON");
        NotificationSession session = new NotificationSession(context);
        session.activateNotif("OFF");
        session.saveMagRange("4", "7");
        // saveDistanceRange sets only max_radius; min_radius keeps its default of 0.
        session.saveDistanceRange("500");
        assertEquals(defaults, new NotificationSession(context).getUserDetails());

        session.saveNotifSession("1");
        Map<String, String> saved = new HashMap<>(defaults);
        saved.putAll(map("filter_status", "1", "activate", "OFF", "min_magnitude", "4",
                "max_magnitude", "7", "max_radius", "500"));
        assertEquals(saved, new NotificationSession(context).getUserDetails());

        session.clearFilter();
        assertEquals(defaults, new NotificationSession(context).getUserDetails());
    }

    @Test
    public void eventIdSessionStagesUntilSaveEventIdSession() {
        EventIdSession session = new EventIdSession(context);
        session.saveEventId("ev1", "N", "4.5", "10", "2024-01-01");
        // Before the commit every detail reads 0, including the status.
        assertEquals(map("status", "0", "event_id", "0", "direction", "0", "magnitude", "0", "depth", "0",
                "date", "0"), new EventIdSession(context).getDetails());

        session.saveEventIdSession("1");
        assertEquals(map("status", "1", "event_id", "ev1", "direction", "N", "magnitude", "4.5",
                "depth", "10", "date", "2024-01-01"), new EventIdSession(context).getDetails());
    }

    /**
     * Keys sit at even positions and values after them. An odd count throws on the last key, and a
     * repeated key keeps its last value.
     */
    private static Map<String, String> map(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}
