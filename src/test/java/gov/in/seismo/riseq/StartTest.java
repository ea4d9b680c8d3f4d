package gov.in.seismo.riseq;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gov.in.seismo.riseq.activity.BaseActvity;
import gov.in.seismo.riseq.app.AppConfig;
import stubserver.QuakeServiceStub;

/** J1: the start takes the service's URLs, stores them and opens BaseActvity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private QuakeServiceStub server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer(69);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void startStoresTheServiceUrlsAndOpensBaseActvity() {
        Intent intent = AppTestSupport.runSplash();
        assertEquals(BaseActvity.class.getName(), intent.getComponent().getClassName());
        assertEquals(server.rootUrl() + "api/mobile_service/riseq", AppConfig.URL);
    }
}
