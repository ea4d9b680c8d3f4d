/*
 * Drives the felt-report screen through the whole app. Each test starts the app, then reaches the
 * FeltEarthquake fragment from a list row's alert icon or from an event map's felt icon. It idles
 * the main looper with idleUntil before touching any view. Reports are checked on the server the
 * base class holds, through feltReports, once awaitReport has seen the thank-you toast. openList
 * sets the activity field and every later helper reads it, so each test calls openList or
 * openEventMap first. The device-location test changes the default time zone and puts it back in
 * finally.
 */
package gov.in.seismo.riseq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Map;
import java.util.TimeZone;

import gov.in.seismo.riseq.activity.BaseActvity;
import gov.in.seismo.riseq.fragment.FeltEarthquake;
import gov.in.seismo.riseq.fragment.FragmentDetailMap;
import gov.in.seismo.riseq.fragment.NoInternetFragment;
import stubserver.QuakeServiceStub;

/** The MMI scale in the pager, its indicator, and felt reports posted to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FeltEarthquakeTest extends StandInTest {

    /**
     * color compares indicator slot backgrounds against this drawable, which a slot is created
     * from while its level is not reached.
     */
    private static final int UNLIT = R.drawable.i13non_selected;
    /**
     * The description texts for the first and second pages of the twelve-level scale.
     */
    private static final String LEVEL_1 = "Not felt by people; recorded only by seismographs.";
    private static final String LEVEL_2 = "Felt only by a few people at rest, especially on upper floors.";

    private BaseActvity activity;

    @Test
    public void rowAlertIconFillsPagerAndNextPreviousMoveTheIndicator() {
        openList();
        // The alert icon on a row opens the scale with no map in between, and the pager starts on
        // the first level.
        firstRow().findViewById(R.id.ivAlert).performClick();
        View felt = feltView();
        ViewPager pager = felt.findViewById(R.id.pager);
        assertEquals(12, pager.getAdapter().getCount());
        TextView description = felt.findViewById(R.id.discripton);
        assertEquals(LEVEL_1, description.getText().toString());

        felt.findViewById(R.id.btnNext).performClick();
        assertEquals(LEVEL_2, description.getText().toString());
        // Moving to level two lights the first two slots and leaves the third unlit; Previous
        // below turns the second back off.
        assertNotEquals(UNLIT, color(felt, R.id.back1));
        assertNotEquals(UNLIT, color(felt, R.id.back2));
        assertEquals(UNLIT, color(felt, R.id.back3));

        felt.findViewById(R.id.btnPrevious).performClick();
        assertEquals(LEVEL_1, description.getText().toString());
        assertNotEquals(UNLIT, color(felt, R.id.back1));
        assertEquals(UNLIT, color(felt, R.id.back2));
    }

    @Test
    public void mapFeltIconConfirmsTheChosenEventAndPostsItsReport() {
        openEventMap();
        activity.findViewById(R.id.ivFelt).performClick();
        // Tapping the first page's image picks MMI I. The toast text in awaitReport and the mmi_id
        // of 1 below both depend on that.
        tapFirstImage(feltView());

        // The confirmation dialog names the event the map was opened for, shown here by its
        // direction text.
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("12 km NW of New Delhi, India", ((TextView) details.findViewById(R.id.direction)).getText().toString());
        details.findViewById(R.id.btn_yes).performClick();

        Map<String, String> report = awaitReport();
        assertEquals("1", report.get("mmi_id"));
        assertEquals("E1017", report.get("event_id"));
        assertEquals("28.71", report.get("latitude"));
        assertEquals("77.10", report.get("logitude"));
        // The event's own place and time are posted, not the device location or the current time.
        assertEquals("2025-03-14 09:42:36", report.get("date_time"));
    }

    @Test
    public void withNoEventChosenTheEnteredDateAndTimeArePostedWithTheDeviceLocation() {
        // A zone where it is now about two in the afternoon: the time offered is on the 24-hour clock.
        TimeZone device = TimeZone.getDefault();
        // Picks the whole-hour UTC offset that makes the local hour 14, kept between -12 and +11.
        // For example, at 03 UTC: 14-3+12=23, floorMod 24 gives 23, minus 12 gives +11. At 20 UTC:
        // 14-20+12=6, minus 12 gives -6.
        int offset = Math.floorMod(14 - ZonedDateTime.now(ZoneOffset.UTC).getHour() + 12, 24) - 12;
        // %+03d always writes a sign and two digits, so -6 becomes GMT-06:00 and 11 becomes
        // GMT+11:00.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
        try {
            reportWithNoEvent();
        } finally {
            TimeZone.setDefault(device);
        }
    }

    private void reportWithNoEvent() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // The permission, an enabled GPS provider and a simulated fix give the app a device
        // location to post in place of an event's.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.97165);
        here.setLongitude(77.59456);
        shadowOf(lm).simulateLocation(here);

        openEventMap();
        activity.findViewById(R.id.ivFelt).performClick();
        feltView();
        // Back on the event map, the felt icon still answers to the action bar FeltEarthquake made, which has no event.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppTestSupport.idleUntil(() -> current() instanceof FragmentDetailMap);
        activity.findViewById(R.id.ivFelt).performClick();
        tapFirstImage(feltView());

        Dialog when = ShadowDialog.getLatestDialog();
        // The time field starts on the current local hour, which is 14 in the zone set above. On
        // the 24-hour clock that hour reads 12 or more, while a 12-hour clock would show 2.
        assertTrue(Integer.parseInt(text(when.getWindow().getDecorView(), R.id.inputTime).split(":")[0]) >= 12);
        when.findViewById(R.id.inputDate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from zero, so 2 is March. The report below writes day-month-year without
        // padding, 5-3-2025, and writes 9:05 as 9:5.
        date.updateDate(2025, 2, 5);
        confirm(date);
        when.findViewById(R.id.inputTime).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 5);
        confirm(time);
        when.findViewById(R.id.btn_yes).performClick();

        Map<String, String> report = awaitReport();
        assertEquals("5-3-2025 9:5", report.get("date_time"));
        // The simulated fix is posted rounded to four decimals: 12.97165 becomes 12.9717 and
        // 77.59456 becomes 77.5946.
        assertEquals("12.9717", report.get("latitude"));
        assertEquals("77.5946", report.get("logitude"));
        // With no event chosen, an event id of 0 is sent.
        assertEquals("0", report.get("event_id"));
    }

    @Test
    public void failedMmiDataOffersTryAgainAndRetryFillsThePager() throws Exception {
        openList();
        // The port is read before stopping, so the restart below can listen where the app already
        // sends its requests.
        int port = java.net.URI.create(server.rootUrl()).getPort();
        server.stop();
        firstRow().findViewById(R.id.ivAlert).performClick();
        AppTestSupport.idleUntil(() -> current() instanceof FeltEarthquake && current().getView() != null
                && text(current().getView(), R.id.retry).equals("Try Again"));
        assertEquals(View.VISIBLE, current().getView().findViewById(R.id.response).getVisibility());

        // Restarting on the same port lets the retry reach the new server without the app changing
        // its root URL.
        server = QuakeServiceStub.start(port, 69);
        current().getView().findViewById(R.id.retry).performClick();
        assertEquals(12, ((ViewPager) feltView().findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void offlineWithNothingCachedShowsNoInternet() {
        openEventMap();
        // The scale was never loaded in this test, so with the server down and the network off
        // there is nothing cached to show.
        server.stop();
        AppTestSupport.setNetwork(false);
        activity.findViewById(R.id.ivFelt).performClick();
        AppTestSupport.idleUntil(() -> current() instanceof NoInternetFragment);
    }

    private void openList() {
        activity = AppTestSupport.startApp();
        RecyclerView list = activity.findViewById(R.id.rv);
        // Rows appear only after the list request completes, so firstRow is usable only once this
        // wait ends.
        AppTestSupport.idleUntil(() -> list.getChildCount() > 0);
    }

    private View firstRow() {
        return ((RecyclerView) activity.findViewById(R.id.rv)).getChildAt(0);
    }

    private void openEventMap() {
        openList();
        firstRow().performClick();
        AppTestSupport.idleUntil(() -> current() instanceof FragmentDetailMap);
    }

    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private View feltView() {
        // The wait needs the fragment, its view and the pager's adapter. Until the data arrives
        // the adapter is null, and the pager lookups in the tests would fail.
        AppTestSupport.idleUntil(() -> current() instanceof FeltEarthquake && current().getView() != null
                && ((ViewPager) current().getView().findViewById(R.id.pager)).getAdapter() != null);
        return current().getView();
    }

    private static void tapFirstImage(View felt) {
        ViewPager pager = felt.findViewById(R.id.pager);
        pager.getChildAt(0).findViewById(R.id.imageItem).performClick();
    }

    private static void confirm(AlertDialog picker) {
        // The positive button hands the picked value to the dialog's listener, and idling lets the
        // resulting updates to the input fields run.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Map<String, String> awaitReport() {
        // The toast is the sign that the post finished. Exactly one report must have arrived, and
        // its fields are returned for the test to check.
        AppTestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Thank you, your felt report (MMI I) has been recorded", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.feltReports().size());
        return server.feltReports().get(0);
    }

    private static int color(View felt, int slot) {
        // Compares slots by the resource id their background was created from, which the
        // Robolectric drawable shadow records.
        return shadowOf(felt.findViewById(slot).getBackground()).getCreatedFromResId();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
