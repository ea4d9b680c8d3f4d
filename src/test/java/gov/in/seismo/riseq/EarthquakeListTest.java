package gov.in.seismo.riseq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.Instant;
import java.util.TimeZone;

import gov.in.seismo.riseq.DataBase.RISEQ;
import gov.in.seismo.riseq.activity.BaseActvity;
import gov.in.seismo.riseq.activity.SplashActivity;
import gov.in.seismo.riseq.fragment.NoInternetFragment;

/** The earthquake list, from the stand-in or from the Room cache when offline. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class EarthquakeListTest extends StandInTest {

    @Test
    public void listShowsTheIndianEventsNewestFirstAndStoresThem() {
        RecyclerView rv = rows(AppTestSupport.startApp());
        assertEquals("3.2 5.4 4.1 3.6 4.8 5.1 2.8 4.5 3.9 4.0 2.5", magnitudes(rv));
        View first = rv.getChildAt(0);
        assertEquals("2025-03-14 09:42:36 IST", text(first, R.id.time));
        assertEquals("12 km NW of New Delhi, India", text(first, R.id.direction));
        assertEquals("20km", text(first, R.id.depth));
        assertEquals("Reviewed", text(first, R.id.earthquakeType));
        // Row colour follows magnitude: the 3.2 row is yellow and the 5.4 row red.
        assertEquals(Color.parseColor("#FFEB3B"), background(first));
        assertEquals(Color.parseColor("#F44336"), background(rv.getChildAt(1)));
        assertEquals("Unscrutinized", text(rv.getChildAt(2), R.id.earthquakeType));
        // The stored count matches the eleven rows on screen, and the one filter row holds region
        // I, zone IST and the range 1 to 8.
        assertEquals("11", query("SELECT count(*) FROM DashboardDataResp"));
        assertEquals("I IST 1 8", query("SELECT region || ' ' || timezone || ' ' || magnitudeMin || ' ' || magnitudeMax FROM DashboardFilterDataResp"));
    }

    @Test
    public void eventTimesAreReadInTheirOwnZoneWhateverTheDevicesZone() {
        TimeZone device = TimeZone.getDefault();
        // A zone far from IST, so parsing in the device zone would give a different instant:
        // 09:42:36 IST minus 5 h 30 min is 04:12:36 UTC, the only value accepted.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            rows(AppTestSupport.startApp());
            assertEquals(String.valueOf(Instant.parse("2025-03-14T04:12:36Z").toEpochMilli()),
                    query("SELECT dateTime FROM DashboardDataResp WHERE iD = 'E1017'"));
        } finally {
            // Restored in finally so the changed default zone does not carry over into later tests
            // in the same JVM.
            TimeZone.setDefault(device);
        }
    }

    @Test
    public void aFailedRequestStopsTheSpinner() {
        server.stop();
        View spinner = AppTestSupport.startApp().findViewById(R.id.progressBar);
        AppTestSupport.idleUntil(() -> spinner.getVisibility() == View.GONE);
    }

    @Test
    public void offlineWithRowsCachedShowsThemAndTheNoInternetToast() {
        // A first online start fills the Room cache that the offline start then reads.
        rows(AppTestSupport.startApp());
        server.stop();
        // Reports no active network to the app's connectivity check.
        AppTestSupport.setNetwork(false);
        RecyclerView rv = rows(startOffline());
        assertEquals("3.2 5.4 4.1 3.6 4.8 5.1 2.8 4.5 3.9 4.0 2.5", magnitudes(rv));
        assertTrue(ShadowToast.showedToast("No Internet Connection"));
    }

    @Test
    public void offlineWithNothingCachedShowsNoInternetFragment() {
        server.stop();
        AppTestSupport.setNetwork(false);
        BaseActvity activity = startOffline();
        AppTestSupport.idleUntil(() -> activity.getSupportFragmentManager()
                .findFragmentById(R.id.container) instanceof NoInternetFragment);
    }

    private static BaseActvity startOffline() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Advances the main looper clock by 2 s so any delayed work of the splash runs before
        // polling for the activity it starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent[] next = new Intent[1];
        AppTestSupport.idleUntil(() -> (next[0] = shadowOf(splash.get()).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(BaseActvity.class, next[0]).setup().get();
    }

    static RecyclerView rows(BaseActvity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Waits for at least one laid-out row; the h2000dp screen is tall enough for all eleven
        // rows to be laid out together.
        AppTestSupport.idleUntil(() -> rv.getChildCount() > 0);
        return rv;
    }

    static String magnitudes(RecyclerView rv) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.append(i > 0 ? " " : "").append(text(rv.getChildAt(i), R.id.magnitude));
        }
        return out.toString();
    }

    static String query(String sql) {
        // Uses the app's RISEQ instance, so it reads the rows the running app wrote; an empty
        // result fails the assertion instead of returning null.
        try (Cursor c = RISEQ.getRISEQ_DBInstance(RuntimeEnvironment.getApplication()).query(sql, null)) {
            assertTrue(c.moveToFirst());
            return c.getString(0);
        }
    }

    private static int background(View row) {
        // Expects the magnitude block's background to be a plain ColorDrawable; any other drawable
        // type throws ClassCastException here.
        return ((ColorDrawable) row.findViewById(R.id.llMagnitude).getBackground()).getColor();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
