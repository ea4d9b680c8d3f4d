/*
 * Checks the safety tips screen. assertTabs selects each of the three tabs and compares its label,
 * the page heading and the start of the body with TIPS. The first test runs it online, then stops
 * the server and turns the network off before running it again. The second pass can therefore only
 * show what the first pass stored. The second test feeds each page an empty content reply directly
 * and checks that the stored table still has three rows.
 */
package gov.in.seismo.riseq;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gov.in.seismo.riseq.activity.BaseActvity;
import gov.in.seismo.riseq.app.AppConfig;
import gov.in.seismo.riseq.app.VolleyService;

/** The Before, During and After tabs show CMS 21, 22 and 23, kept in Room for offline use. */
@RunWith(RobolectricTestRunner.class)
public class SafetyTipsTest extends StandInTest {

    /**
     * Each row holds a tab label, the page heading, and the opening of the body text, which is
     * compared as a prefix only.
     */
    private static final String[][] TIPS = {
            {"Before", "Before an Earthquake", "Fix heavy furniture, shelves and water heaters to the walls, and keep heavy objects on low shelves.\n\nKeep an emergency kit"},
            {"During", "During an Earthquake", "Drop to the ground, take Cover under a sturdy table and Hold on until the shaking stops.\n\nStay away from windows"},
            {"After", "After an Earthquake", "Expect aftershocks and check yourself and others for injuries.\n\nLeave damaged buildings"}};

    @Test
    public void tabsShowEachCategoryAndShowItAgainFromRoomOffline() {
        BaseActvity activity = AppTestSupport.startApp();
        assertTabs(activity);

        server.stop();
        AppTestSupport.setNetwork(false);
        // Going to the list first means the navSafetyTips click in assertTabs opens the tips
        // screen again instead of staying on it.
        activity.findViewById(R.id.navList).performClick();
        assertTabs(activity);
    }

    @Test
    public void anEmptyReplyKeepsTheTipEachTabShows() {
        BaseActvity activity = AppTestSupport.startApp();
        assertTabs(activity);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        for (int i = 0; i < TIPS.length; i++) {
            ((VolleyService.InterfaceVolleyResult) ((FragmentPagerAdapter) pager.getAdapter()).getItem(i))
                    .notifySuccess(AppConfig.CONTENT, "{\"status\":true,\"message\":\"Content found\",\"data\":[]}");
        }
        // Three stored rows mean the empty reply did not clear the tips kept for offline use.
        assertEquals("3", EarthquakeListTest.query("SELECT count(*) FROM SafetyTipsResp"));
    }

    private static void assertTabs(BaseActvity activity) {
        activity.findViewById(R.id.navSafetyTips).performClick();
        AppTestSupport.idleUntil(() -> activity.findViewById(R.id.view_pager) != null);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        for (int i = 0; i < TIPS.length; i++) {
            tabs.getTabAt(i).select();
            assertEquals(TIPS[i][0], tabs.getTabAt(i).getText().toString());
            // The page's view comes from the adapter's fragment for the tab just selected.
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
            TextView heading = page.findViewById(R.id.header);
            TextView text = page.findViewById(R.id.jtvInfoSafetyTips);
            // Content arrives after the tab is shown, so the heading is empty until the reply or
            // the stored row is applied.
            AppTestSupport.idleUntil(() -> heading.getText().length() > 0);
            assertEquals(TIPS[i][1], heading.getText().toString());
            assertEquals(TIPS[i][2], text.getText().toString().substring(0, TIPS[i][2].length()));
        }
    }
}
