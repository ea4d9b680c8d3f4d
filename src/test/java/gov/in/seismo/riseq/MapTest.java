/*
 * Checks which page the event-map screen and the all-events map screen load into their WebView,
 * using the URL the Robolectric shadow last recorded. Each test starts the app and waits for the
 * list rows through EarthquakeListTest.rows, then clicks a row or the header toggle. loadedUrl
 * waits until the container holds the expected fragment type before reading the URL. Filter values
 * come from FilterSession, either its defaults or values committed before the app starts. The
 * height qualifier gives a tall screen, so the list lays out enough rows for the tests to click
 * the second and third child.
 */
package gov.in.seismo.riseq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import gov.in.seismo.riseq.activity.BaseActvity;
import gov.in.seismo.riseq.fragment.FragmentDetailMap;
import gov.in.seismo.riseq.fragment.FragmentMapView;
import gov.in.seismo.riseq.fragment.OptimizeBaseFragment;
import gov.in.seismo.riseq.session.FilterSession;

/** A row opens its event map; the header toggles between the list and the map of all events. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MapTest extends StandInTest {

    /**
     * The query string the map URLs carry for FilterSession's default filter: magnitude 1 to 8,
     * the whole globe, depth 0 to 1000 and IST.
     */
    private static final String FILTER = "magnitude_min=1&magnitude_max=8&latitude_min=-90&latitude_max=90"
            + "&longitude_min=-180&longitude_max=180&depth_min=0&depth_max=1000&timezone=IST";

    @Test
    public void rowInsideIndiaLoadsItsIntensityPageAndShowsTheFeltIcon() {
        BaseActvity activity = AppTestSupport.startApp();
        EarthquakeListTest.rows(activity).getChildAt(0).performClick();
        // For an event in India, the page path carries the event id, its review status and the
        // time zone.
        assertEquals(server.rootUrl() + "riseq/earthquake/intensity_webview/E1017/Reviewed/IST",
                loadedUrl(activity, FragmentDetailMap.class));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivFelt).getVisibility());
    }

    @Test
    public void rowOfACachedListLoadsItsPageWhenTheFilterIsReadAfterTheRows() {
        // The first start fills the app's cache, so the second start below opens with cached rows.
        EarthquakeListTest.rows(AppTestSupport.startApp());
        // Architecture Components work meant for the disk-IO pool now runs at once on the calling
        // thread, and main-thread work is queued on the main looper. This changes the order in
        // which the cached rows and the filter reach the list.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            private final Handler main = new Handler(Looper.getMainLooper());

            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                main.post(runnable);
            }

            @Override
            public boolean isMainThread() {
                return Looper.getMainLooper().isCurrentThread();
            }
        });
        try {
            BaseActvity activity = AppTestSupport.startApp();
            EarthquakeListTest.rows(activity).getChildAt(1).performClick();
            assertEquals(server.rootUrl() + "riseq/earthquake/intensity_webview/E1016/Reviewed/IST",
                    loadedUrl(activity, FragmentDetailMap.class));
        } finally {
            // Resetting the delegate in finally returns later tests to the default executor even
            // if an assertion fails.
            ArchTaskExecutor.getInstance().setDelegate(null);
        }
    }

    @Test
    public void rowOutsideIndiaLoadsTheMapPageWithTheFilterAndEventId() throws Exception {
        FilterSession session = new FilterSession(RuntimeEnvironment.getApplication());
        session.saveRegion("W");
        session.savePeriod("50");
        // The region and period are only staged until saveFilterSession commits them, which is
        // what the app reads at start.
        session.saveFilterSession("1");
        BaseActvity activity = AppTestSupport.startApp();
        RecyclerView rv = EarthquakeListTest.rows(activity);
        // The first three magnitudes show that the world list loaded. The third row clicked below
        // is event E1015.
        assertEquals("3.2 5.4 6.1", EarthquakeListTest.magnitudes(rv).substring(0, 11));
        rv.getChildAt(2).performClick();
        String url = loadedUrl(activity, FragmentDetailMap.class);
        assertEquals(server.rootUrl() + "riseq/earthquake/earthquake_webview?event_id=E1015&" + FILTER
                + "&eq_type=Reviewed&region=W&eq_period=0", url);
        // Fetching the loaded URL from the server checks that the page it serves marks E1015 as
        // the selected row.
        assertTrue(new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8)
                .contains("<tr class=\"selected\" style=\"font-weight:bold\"><td>&#9654;</td><td>E1015</td>"));
    }

    @Test
    public void mapToggleLoadsTheFilteredMapAndListToggleBringsTheListBack() {
        BaseActvity activity = AppTestSupport.startApp();
        EarthquakeListTest.rows(activity);
        activity.findViewById(R.id.header_map).performClick();
        // With no filter saved, the all-events map asks for automatic events in region I.
        assertEquals(server.rootUrl() + "riseq/earthquake/earthquake_webview?" + FILTER
                + "&eq_type=Auto&region=I&eq_period=0", loadedUrl(activity, FragmentMapView.class));
        activity.findViewById(R.id.header_list).performClick();
        // The list toggle replaces the map with the list fragment, and the first row's magnitude
        // shows the list came back with its rows.
        AppTestSupport.idleUntil(() -> shown(activity) instanceof OptimizeBaseFragment);
        assertEquals("3.2", EarthquakeListTest.magnitudes(EarthquakeListTest.rows(activity)).substring(0, 3));
    }

    @Test
    public void anEventMapThatCannotBeBuiltSaysSo() {
        BaseActvity activity = AppTestSupport.startApp();
        EarthquakeListTest.rows(activity);
        // No event was handed to it, as when Android restores the screen on its own.
        FragmentDetailMap map = new FragmentDetailMap();
        activity.replaceFragment(map);
        AppTestSupport.idleUntil(() -> shown(activity) == map);
        // The fragment reports the failure in a toast instead of loading a page.
        assertEquals("Unable to show this earthquake's map", ShadowToast.getTextOfLatestToast());
    }

    private static Fragment shown(BaseActvity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String loadedUrl(BaseActvity activity, Class<? extends Fragment> type) {
        // Waiting for the fragment type first makes sure the URL read belongs to the new screen
        // and not to one shown before.
        AppTestSupport.idleUntil(() -> type.isInstance(shown(activity)));
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }
}
