/*
 * Starts the app with the service reporting a chosen version and looks among the shown dialogs for
 * the update alert. At version 70 the alert appears, and its positive button opens the app's store
 * page with ACTION_VIEW. At 69 the alert does not appear. A third case sends a failing request and
 * a working request through one VolleyService and requires each callback to carry its own
 * request's type. The class does not extend StandInTest, so each test picks its own version and
 * tearDown stops that service.
 */
package gov.in.seismo.riseq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.android.volley.VolleyError;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import gov.in.seismo.riseq.activity.BaseActvity;
import gov.in.seismo.riseq.app.AppConfig;
import gov.in.seismo.riseq.app.SingletonRequestQueue;
import gov.in.seismo.riseq.app.VolleyService;
import stubserver.QuakeServiceStub;

/** A server version above 69 offers the update; 69 does not. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {

    /**
     * Must match the alert's message exactly, since updateAlert compares whole strings.
     */
    private static final String QUESTION = "Do you want to update your Application?";
    private QuakeServiceStub server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aNewerVersionOffersTheStorePage() throws Exception {
        BaseActvity activity = start(70);
        updateAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=gov.in.seismo.riseq", intent.getDataString());
    }

    @Test
    public void theSameVersionAsksNothing() throws Exception {
        start(69);
        assertNull(updateAlert());
    }

    @Test
    public void anEarlierRequestThatFailsIsReportedWithItsOwnType() throws Exception {
        server = AppTestSupport.startServer(69);
        // The results are compared as a set, so the order in which the two replies arrive does not
        // matter.
        Set<String> results = ConcurrentHashMap.newKeySet();
        VolleyService service = new VolleyService(new VolleyService.InterfaceVolleyResult() {
            @Override
            public void notifySuccess(String type, String response) {
                results.add("answered " + type);
            }

            @Override
            public void notifyError(String type, VolleyError error) {
                results.add("failed " + type);
            }
        }, RuntimeEnvironment.getApplication());
        // The failing request is queued first, so a mix-up of types between the two would show as
        // "failed version" or "answered missing".
        service.postStringRequestWithParam("missing", server.rootUrl() + "no/such/service", new HashMap<>());
        service.postStringRequestWithParam("version", server.rootUrl() + "api/mobile_service/Riseq/app_version_notification",
                new HashMap<>());
        AppTestSupport.idleUntil(() -> results.size() == 2);
        assertEquals(Set.of("failed missing", "answered version"), results);
    }

    /** Starts the app and waits until the version reply has been handled. */
    private BaseActvity start(int version) throws Exception {
        server = AppTestSupport.startServer(version);
        Set<String> finished = ConcurrentHashMap.newKeySet();
        // The listener is added to the SingletonRequestQueue instance before the app starts, and
        // it records the URL of each request that finishes on that queue.
        SingletonRequestQueue.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue()
                .addRequestFinishedListener(request -> finished.add(request.getUrl()));
        // Agreeing first keeps the terms dialog from opening.
        AppTestSupport.agreeToTerms();
        BaseActvity activity = AppTestSupport.startApp();
        AppTestSupport.idleUntil(() -> finished.contains(AppConfig.VERSION_CEHCK));
        return activity;
    }

    private static AlertDialog updateAlert() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // String.valueOf turns a missing message into "null", so dialogs without a message are
            // skipped instead of throwing.
            if (dialog instanceof AlertDialog && QUESTION.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
                return (AlertDialog) dialog;
            }
        }
        // Null means no update alert was shown, which theSameVersionAsksNothing requires.
        return null;
    }
}
