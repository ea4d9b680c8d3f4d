package gov.in.seismo.riseq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import gov.in.seismo.riseq.DataBase.RISEQ;
import gov.in.seismo.riseq.activity.BaseActvity;
import gov.in.seismo.riseq.app.AppConfig;
import gov.in.seismo.riseq.app.VolleyService;
import gov.in.seismo.riseq.fragment.FragmentAbout;

/** About Us shows and stores CMS category 1; a status false reply is toasted. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsTest extends StandInTest {

    private BaseActvity activity;

    @Before
    public void setUp() {
        activity = AppTestSupport.startApp();
        activity.findViewById(R.id.navAbout).performClick();
        // The fragment's layout appears only after the tap is processed on the looper, so the test
        // polls instead of looking the view up at once.
        AppTestSupport.idleUntil(() -> activity.findViewById(R.id.about) != null);
    }

    @Test
    public void aboutShowsCategoryOneAndStoresIt() {
        TextView about = activity.findViewById(R.id.about);
        // The text arrives from a network reply on another thread; non-empty text means the reply
        // has been handled.
        AppTestSupport.idleUntil(() -> about.getText().length() > 0);
        assertTrue(about.getText().toString().startsWith("This app shows recent earthquakes reported by the "
                + "national seismological network, with their magnitude, depth, time and place.\n\nYou can see"));
        // Queries through Room's open helper, so it reads the same database the app wrote.
        try (Cursor stored = RISEQ.getRISEQ_DBInstance(activity).getOpenHelper().getReadableDatabase()
                .query("select category, heading from AboutUsResp")) {
            assertTrue(stored.moveToFirst());
            assertEquals("1", stored.getString(0));
            assertEquals("About Us", stored.getString(1));
            assertEquals(1, stored.getCount());
        }
    }

    @Test
    public void unknownCategoryReplyIsToasted() {
        // The fragment in the container is the one opened in setUp; the reply to the request below
        // is delivered to it.
        FragmentAbout fragment = (FragmentAbout) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        Map<String, String> form = new HashMap<>();
        form.put("category", "99");
        new VolleyService(fragment, activity).postStringRequestWithParam(AppConfig.CONTENT, AppConfig.CONTENT, form);
        // Passes only if the fragment turns the reply for category 99 into this toast within
        // idleUntil's 15 s limit.
        AppTestSupport.idleUntil(() -> "No content for category 99".equals(ShadowToast.getTextOfLatestToast()));
    }
}
