/*
 * Runs SplashActivity against a local QuakeServiceStub and checks what the start leaves: the
 * intent for BaseActvity, AppConfig.URL, AppController's web view URL and the single
 * AppSettingAndURL row. When the network is off, when the URL reply is not a URL array, or when
 * the lookup path fails, the start must still open BaseActvity on AppConfig's default base URLs.
 */
package gov.in.seismo.riseq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import gov.in.seismo.riseq.DataBase.RISEQ;
import gov.in.seismo.riseq.activity.BaseActvity;
import gov.in.seismo.riseq.activity.SplashActivity;
import gov.in.seismo.riseq.app.AppConfig;
import gov.in.seismo.riseq.app.AppController;
import stubserver.QuakeServiceStub;

/** The start takes the service's URLs, stores them and opens BaseActvity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends StandInTest {

    public StartTest() {
        super(false);
    }

    @Test
    public void startStoresTheServiceUrlsAndOpensBaseActvity() {
        Intent intent = AppTestSupport.runSplash();
        assertEquals(BaseActvity.class.getName(), intent.getComponent().getClassName());
        assertEquals(server.rootUrl() + "api/mobile_service/riseq", AppConfig.URL);
        assertEquals(server.rootUrl(), AppController.getAppSettingAndURL().getWebViewURL());
        // The expected row is rowID 1 followed by the base, felt-response-submit and web view
        // URLs, each equal to the service root.
        assertEquals("1 " + server.rootUrl() + " " + server.rootUrl() + " " + server.rootUrl(), storedRows());
    }

    @Test
    public void offlineStartUsesTheDefaultsAfterTheSplashDelay() {
        useDefaults(server.rootUrl() + "offline/");
        AppTestSupport.setNetwork(false);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        // After 1900 ms of looper time nothing may have started yet, so the offline start waits
        // out the splash delay rather than moving on at once.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        // The further 100 ms brings the looper clock to 2000 ms, after which the next activity
        // must appear with AppConfig.URL built on the offline defaults.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppTestSupport.idleUntil(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        assertEquals(server.rootUrl() + "offline/api/mobile_service/riseq", AppConfig.URL);
    }

    @Test
    public void aReplyThatIsNoUrlArrayFallsBackToTheDefaults() {
        useDefaults(server.rootUrl() + "fallback/");
        // This path answers, but with a version reply instead of an array of URLs, so the start
        // has to use the fallback/ defaults.
        AppConfig.DYNAMIC_24_7_URL = server.rootUrl() + "api/mobile_service/Riseq/app_version_notification";
        assertEquals(BaseActvity.class.getName(), AppTestSupport.runSplash().getComponent().getClassName());
        assertEquals(server.rootUrl() + "fallback/api/mobile_service/riseq", AppConfig.URL);

        useDefaults(server.rootUrl() + "after404/");
        // An unknown path makes the lookup fail; the start must still open BaseActvity, this time
        // on the after404/ defaults.
        AppConfig.DYNAMIC_24_7_URL = server.rootUrl() + "no/such/path";
        assertEquals(BaseActvity.class.getName(), AppTestSupport.runSplash().getComponent().getClassName());
        assertEquals(server.rootUrl() + "after404/api/mobile_service/riseq", AppConfig.URL);
    }

    @Test
    public void aSecondStartWithOtherUrlsUpdatesTheSameRow() throws Exception {
        AppTestSupport.runSplash();
        QuakeServiceStub other = QuakeServiceStub.start(0, 69);
        try {
            AppTestSupport.pointAppAt(other.rootUrl());
            AppTestSupport.runSplash();
            // Still one row with rowID 1, now holding the second service's root, so the second
            // start updated the row instead of adding one.
            assertEquals("1 " + other.rootUrl() + " " + other.rootUrl() + " " + other.rootUrl(), storedRows());
            assertEquals(other.rootUrl() + "api/mobile_service/riseq", AppConfig.URL);
        } finally {
            other.stop();
        }
    }

    /**
     * Changes only the three default base URLs; DYNAMIC_24_7_URL still points at the service's URL
     * lookup unless a test sets it.
     */
    private static void useDefaults(String url) {
        AppConfig.BASE_URL = url;
        AppConfig.BASE_FELT_RESPONSE_SUBMIT_URL = url;
        AppConfig.BASE_WEB_VIEW_URL = url;
    }

    private static String storedRows() {
        StringBuilder rows = new StringBuilder();
        try (Cursor c = RISEQ.getRISEQ_DBInstance(RuntimeEnvironment.getApplication()).query(
                "SELECT rowID, baseURL, feltResponseSubmitURL, webViewURL FROM AppSettingAndURL", null)) {
            while (c.moveToNext()) {
                // Rows are joined with "; ", so a second row would read, for example, "1 a a a; 2
                // b b b" and fail the single-row comparisons.
                rows.append(rows.length() > 0 ? "; " : "").append(c.getInt(0)).append(' ').append(c.getString(1))
                        .append(' ').append(c.getString(2)).append(' ').append(c.getString(3));
            }
        }
        return rows.toString();
    }
}
