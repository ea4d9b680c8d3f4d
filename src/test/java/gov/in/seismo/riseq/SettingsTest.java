/*
 * Drives the settings screen with clicks and reads the results from the SharedPreferences files
 * riseq_notif and riseq, where the notification and list filter settings are stored. setUp starts
 * the app and opens settings before each test, so every test begins on that screen with the
 * activity field set. click presses views by id in the order given, and the stepper results depend
 * on that order. The list filter test then goes back to the list and waits for a row with a UTC
 * time to check the next request used the new filter.
 */
package gov.in.seismo.riseq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.angads25.toggle.LabeledSwitch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import gov.in.seismo.riseq.activity.BaseActvity;

/** The notification and list filter settings, their Apply check, and the next list. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends StandInTest {

    private BaseActvity activity;

    @Before
    public void setUp() {
        activity = AppTestSupport.startApp();
        openSettings();
    }

    @Test
    public void notificationSettingsAreStored() {
        click(R.id.notificationAction);
        LabeledSwitch toggle = activity.findViewById(R.id.activate);
        // The switch starts on, and one click turns it off, so OFF is stored below.
        assertTrue(toggle.isOn());
        toggle.performClick();
        click(R.id.txt_100_Gr_distance);
        // From 1 and 8, the stored 3 and 7 show that minus at 1 and plus at 8 change nothing. Two
        // pluses then raise the minimum to 3, and one minus lowers the maximum to 7.
        click(R.id.txt_Noti_Min_Magnitude_Minus, R.id.txt_Noti_Min_Magnitude_Plus, R.id.txt_Noti_Min_Magnitude_Plus,
                R.id.txt_Noti_Max_Magnitude_Plus, R.id.txt_Noti_Max_Magnitude_Minus, R.id.applyNotif);
        assertEquals("Notification Filter applied", ShadowToast.getTextOfLatestToast());
        SharedPreferences notif = prefs("riseq_notif");
        assertEquals("OFF", notif.getString("activate", null));
        assertEquals("100", notif.getString("max_radius", null));
        assertEquals("3", notif.getString("min_magnitude", null));
        assertEquals("7", notif.getString("max_magnitude", null));

        // Reopening settings builds the screen from the stored values, so the switch comes back
        // off.
        openSettings();
        assertFalse(((LabeledSwitch) activity.findViewById(R.id.activate)).isOn());
    }

    @Test
    public void listFilterIsStoredAndSentWithTheNextListRequest() {
        // The 25-earthquakes option is stored as travel_time 25, as asserted below.
        click(R.id.filterAction, R.id.txt_25_earthQuake, R.id.utc, R.id.world,
                R.id.txt_Min_Magnitude_Minus, R.id.txt_Min_Magnitude_Plus, R.id.txt_Min_Magnitude_Plus,
                R.id.txt_Max_Magnitude_Plus, R.id.txt_Max_Magnitude_Minus, R.id.apply);
        assertEquals("Filter applied", ShadowToast.getTextOfLatestToast());
        SharedPreferences filter = prefs("riseq");
        assertEquals("25", filter.getString("travel_time", null));
        assertEquals("UTC", filter.getString("time_zone", null));
        assertEquals("W", filter.getString("region", null));
        assertEquals("3", filter.getString("min_magnitude", null));
        assertEquals("7", filter.getString("max_magnitude", null));

        click(R.id.navList);
        // The row text joins the time and direction fields. A UTC time and a place in Japan appear
        // only once the list is fetched with the new filter.
        AppTestSupport.idleUntil(() -> rows().contains("2025-03-11 09:47:51 UTC 95 km E of Namie, Japan"));
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter().getItemCount());

        openSettings();
        assertTrue(((RadioButton) activity.findViewById(R.id.utc)).isChecked());
        assertTrue(((RadioButton) activity.findViewById(R.id.world)).isChecked());
    }

    @Test
    public void applyRefusesAMagnitudeOutsideOneToEight() {
        ((TextView) activity.findViewById(R.id.inputMaxmagnitude)).setText("9");
        ((TextView) activity.findViewById(R.id.maxMagnitude)).setText("9");
        click(R.id.applyNotif);
        assertEquals("Please Enter Magnitude  between 1-8", ShadowToast.getTextOfLatestToast());
        // Resetting clears the last toast, so the next assert sees only the toast from the
        // following click.
        ShadowToast.reset();
        click(R.id.apply);
        assertEquals("Please Enter Magnitude  between 1-8", ShadowToast.getTextOfLatestToast());
        // A refused apply stores nothing: neither preference file gains a max_magnitude key.
        assertFalse(prefs("riseq_notif").contains("max_magnitude"));
        assertFalse(prefs("riseq").contains("max_magnitude"));

        ((TextView) activity.findViewById(R.id.inputMaxmagnitude)).setText("");
        ((TextView) activity.findViewById(R.id.maxMagnitude)).setText("");
        ShadowToast.reset();
        click(R.id.applyNotif);
        assertEquals("Please Enter Magnitude  between 1-8", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(R.id.apply);
        assertEquals("Please Enter Magnitude  between 1-8", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void steppersStepFromADecimalAndFromAnEmptyField() {
        TextView min = activity.findViewById(R.id.minMagnitude);
        TextView notifMin = activity.findViewById(R.id.inputMinMag);
        // Minus on 3.5 gives 2, so the fraction is dropped before the step; plus on an empty field
        // gives 1.
        min.setText("3.5");
        notifMin.setText("");
        click(R.id.txt_Min_Magnitude_Minus, R.id.txt_Noti_Min_Magnitude_Plus);
        assertEquals("2", min.getText().toString());
        assertEquals("1", notifMin.getText().toString());
    }

    private void openSettings() {
        click(R.id.navSettings);
        // The apply button exists only once the settings screen is in the container.
        AppTestSupport.idleUntil(() -> activity.findViewById(R.id.apply) != null);
    }

    private void click(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
    }

    private List<String> rows() {
        RecyclerView list = activity.findViewById(R.id.rv);
        List<String> rows = new ArrayList<>();
        // The list view is absent while another screen is shown, which yields no rows, so
        // idleUntil keeps waiting.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.time)).getText() + " "
                    + ((TextView) row.findViewById(R.id.direction)).getText());
        }
        return rows;
    }

    private static SharedPreferences prefs(String name) {
        // The file names match the ones the notification and list filter settings are stored
        // under.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
