package gov.in.seismo.riseq;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import gov.in.seismo.riseq.activity.BaseActvity;
import stubserver.QuakeServiceStub;

/**
 * The README's start command: starts the stand-in service on a free loopback port, launches the
 * app from SplashActivity, lets it reach BaseActvity and the earthquake list, prints what the
 * screen shows, then stops both. It is not one of the tests (surefire runs it only by name).
 */
// A tall screen, so that every row of the list is laid out and printed.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        QuakeServiceStub server = AppTestSupport.startServer(69);
        try {
            System.out.println("Stand-in service at " + server.rootUrl());
            BaseActvity activity = AppTestSupport.startApp();
            RecyclerView list = activity.findViewById(R.id.rv);
            AppTestSupport.idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
            System.out.println("Header: " + text(activity, R.id.header_map) + " | sort | share");
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                System.out.println("  M " + text(row, R.id.magnitude) + "  " + text(row, R.id.time)
                        + "  " + text(row, R.id.direction) + "  " + text(row, R.id.depth)
                        + "  " + text(row, R.id.earthquakeType));
            }
        } finally {
            server.stop();
        }
    }

    private static String text(Object parent, int id) {
        View view = parent instanceof View ? ((View) parent).findViewById(id)
                : ((BaseActvity) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
