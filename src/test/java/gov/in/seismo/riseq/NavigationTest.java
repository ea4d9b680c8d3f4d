/*
 * Walks the bottom bar. For each of three buttons it opens the screen, then checks the header
 * title and that the full-screen header is shown. It then presses Back and checks that the list
 * returns with that header hidden and the map toggle visible. The buttons, titles and screen
 * classes are parallel arrays read with one index, so they must keep the same order and length.
 * waitFor idles the main looper until the container holds a resumed fragment of the wanted class.
 */
package gov.in.seismo.riseq;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gov.in.seismo.riseq.activity.BaseActvity;
import gov.in.seismo.riseq.fragment.FragmentAbout;
import gov.in.seismo.riseq.fragment.FragmentSetting;
import gov.in.seismo.riseq.fragment.OptimizeBaseFragment;
import gov.in.seismo.riseq.fragment.SafetyTipsFragment;

/** The bottom bar opens each screen under its title, and Back returns to the list. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest extends StandInTest {

    @Test
    public void theBarOpensEachScreenAndBackReturnsToTheList() {
        BaseActvity activity = AppTestSupport.startApp();
        waitFor(activity, OptimizeBaseFragment.class);
        // One header TextView serves every screen, so each title check reads the text the latest
        // screen set.
        TextView title = activity.findViewById(R.id.tvHeaderAllText);
        int[] buttons = {R.id.navSafetyTips, R.id.navSettings, R.id.navAbout};
        String[] titles = {"Safety Tips", "Settings", "About Us"};
        Class<?>[] screens = {SafetyTipsFragment.class, FragmentSetting.class, FragmentAbout.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            waitFor(activity, screens[i]);
            assertEquals(titles[i], title.getText().toString());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.llHeaderAllScreen).getVisibility());

            activity.getOnBackPressedDispatcher().onBackPressed();
            waitFor(activity, OptimizeBaseFragment.class);
            assertEquals(View.GONE, activity.findViewById(R.id.llHeaderAllScreen).getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.header_map).getVisibility());
        }
    }

    private static void waitFor(BaseActvity activity, Class<?> screen) {
        AppTestSupport.idleUntil(() -> {
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
            // Waiting until the fragment is resumed, and not only present, lets the asserts read
            // the title and header the screen set on resuming.
            return screen.isInstance(shown) && shown.isResumed();
        });
    }
}
