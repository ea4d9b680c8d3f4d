package gov.in.seismo.riseq;

import org.junit.After;
import org.junit.Before;

import stubserver.QuakeServiceStub;

/**
 * The set-up of the tests that run the app: a fresh stand-in service (version 69) before each
 * test, stopped after it, and the terms agreed unless the test class asks otherwise.
 */
public abstract class StandInTest {

    private final boolean termsAgreed;
    protected QuakeServiceStub server;

    protected StandInTest() {
        this(true);
    }

    protected StandInTest(boolean termsAgreed) {
        this.termsAgreed = termsAgreed;
    }

    @Before
    public void startStandIn() throws Exception {
        server = AppTestSupport.startServer(69);
        if (termsAgreed) {
            AppTestSupport.agreeToTerms();
        }
    }

    @After
    public void stopStandIn() {
        server.stop();
    }
}
