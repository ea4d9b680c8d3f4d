package gov.in.seismo.riseq;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import gov.in.seismo.riseq.DataBase.RISEQ;
import gov.in.seismo.riseq.activity.BaseActvity;
import gov.in.seismo.riseq.activity.SplashActivity;
import gov.in.seismo.riseq.app.AppConfig;
import gov.in.seismo.riseq.app.AppController;
import gov.in.seismo.riseq.app.SingletonRequestQueue;
import stubserver.QuakeServiceStub;

/**
 * Runs the app as Android joins it, against the stand-in service on a loopback port: the start
 * sets AppConfig's public URL fields to the stand-in before SplashActivity starts.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts the stand-in and points the app's start-up URLs at it. */
    public static QuakeServiceStub startServer(int version) throws Exception {
        resetStatics();
        QuakeServiceStub server = QuakeServiceStub.start(0, version);
        pointAppAt(server.rootUrl());
        return server;
    }

    public static void pointAppAt(String root) {
        AppConfig.BASE_URL = root;
        AppConfig.BASE_FELT_RESPONSE_SUBMIT_URL = root;
        AppConfig.BASE_WEB_VIEW_URL = root;
        AppConfig.DYNAMIC_24_7_URL = root + "Custum/get_active_url";
    }

    /** Each test gets a fresh application, so the process-wide singletons start over too. */
    public static void resetStatics() throws Exception {
        setStatic(RISEQ.class, "riseq", null);
        setStatic(SingletonRequestQueue.class, "mInstance", null);
        AppController.setAppSettingAndURL(null);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    public static void setNetwork(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!connected) {
            shadowOf(cm).setActiveNetworkInfo(null);
        }
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts SplashActivity and returns the intent it starts BaseActvity with; the finished splash
     * is destroyed, as Android does, so its settings observer stops.
     */
    public static Intent runSplash() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(splash.get()).getNextStartedActivity()) != null);
        splash.pause().stop().destroy();
        return next[0];
    }

    /** Stores the terms agreement, so the terms dialog stays out of the way. */
    public static void agreeToTerms() {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE)
                .edit().putBoolean("dialogShown", true).commit();
    }

    /** Starts the app from SplashActivity and opens the BaseActvity that it starts. */
    public static BaseActvity startApp() {
        Intent intent = runSplash();
        return Robolectric.buildActivity(BaseActvity.class, intent).setup().get();
    }
}
