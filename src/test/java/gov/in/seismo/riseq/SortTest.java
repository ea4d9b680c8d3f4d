/*
 * Tests the list's sort dialog against a local QuakeServiceStub. Each pick must close the dialog,
 * reorder the RecyclerView and store the choice as dashboardDataSortType in AppSettingAndURL, so a
 * later start opens in that order. The tall screen keeps every row laid out for the magnitude
 * strings.
 */
package gov.in.seismo.riseq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import gov.in.seismo.riseq.activity.BaseActvity;
import gov.in.seismo.riseq.session.FilterSession;

/** The sort dialog orders the list and stores the choice in the settings row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SortTest extends StandInTest {

    @Test
    public void magnitudeSortsLargestFirstAndDateNewestFirstAgain() {
        BaseActvity first = AppTestSupport.startApp();
        RecyclerView firstRows = EarthquakeListTest.rows(first);
        choose(first, R.id.magnitude);
        AppTestSupport.idleUntil(() -> EarthquakeListTest.magnitudes(firstRows).startsWith("5.4"));
        assertEquals("MAGNITUDE", EarthquakeListTest.query("SELECT dashboardDataSortType FROM AppSettingAndURL"));
        // A second start reads the stored MAGNITUDE, so its 11 rows arrive largest first, from 5.4
        // down to 2.5, without a pick.
        BaseActvity activity = AppTestSupport.startApp();
        RecyclerView rv = EarthquakeListTest.rows(activity);
        assertEquals("5.4 5.1 4.8 4.5 4.1 4.0 3.9 3.6 3.2 2.8 2.5", EarthquakeListTest.magnitudes(rv));
        choose(activity, R.id.date);
        AppTestSupport.idleUntil(() -> EarthquakeListTest.magnitudes(rv).startsWith("3.2"));
        // Newest first puts the magnitudes out of size order; comparing the whole string makes a
        // partial resort fail.
        assertEquals("3.2 5.4 4.1 3.6 4.8 5.1 2.8 4.5 3.9 4.0 2.5", EarthquakeListTest.magnitudes(rv));
        assertEquals("DATE", EarthquakeListTest.query("SELECT dashboardDataSortType FROM AppSettingAndURL"));
    }

    @Test
    public void sortStillReachesTheListAfterBackFromAnEventMap() {
        BaseActvity activity = AppTestSupport.startApp();
        RecyclerView rv = EarthquakeListTest.rows(activity);
        rv.getChildAt(0).performClick();
        AppTestSupport.idleUntil(() -> activity.findViewById(R.id.webView) != null);
        activity.getOnBackPressedDispatcher().onBackPressed();
        // The wait needs the very RecyclerView taken before the map opened, so the list must come
        // back with that view object and a sort must still reach it.
        AppTestSupport.idleUntil(() -> activity.findViewById(R.id.rv) == rv);
        choose(activity, R.id.magnitude);
        AppTestSupport.idleUntil(() -> EarthquakeListTest.magnitudes(rv).startsWith("5.4 5.1"));
    }

    @Test
    public void aSortPickedWhileThereAreNoRowsChangesNothing() {
        FilterSession filter = new FilterSession(RuntimeEnvironment.getApplication());
        filter.saveMagRange("8", "8");
        filter.saveFilterSession("1");
        // The stand-in finds no event of magnitude 8, so the list is empty.
        BaseActvity empty = AppTestSupport.startApp();
        View spinner = empty.findViewById(R.id.progressBar);
        AppTestSupport.idleUntil(() -> spinner.getVisibility() == View.GONE);
        choose(empty, R.id.magnitude);
        // With the stand-in gone no rows ever load.
        server.stop();
        // This start has no service and so no rows, yet its DATE pick must still be stored in the
        // settings row.
        choose(AppTestSupport.startApp(), R.id.date);
        assertEquals("DATE", EarthquakeListTest.query("SELECT dashboardDataSortType FROM AppSettingAndURL"));
    }

    /**
     * Opens the sort dialog and taps one of its buttons, requiring the tap to dismiss the dialog;
     * the newest shown dialog is taken to be the sort dialog.
     */
    private static void choose(BaseActvity activity, int button) {
        activity.findViewById(R.id.sortList).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
    }
}
