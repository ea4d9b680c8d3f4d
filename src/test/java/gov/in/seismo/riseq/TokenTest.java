/*
 * Calls getFirebaseNotification with a token and checks that the service receives a registration
 * form whose notification_token and device_id fields carry that token and the device's ANDROID_ID.
 */
package gov.in.seismo.riseq;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import gov.in.seismo.riseq.activity.BaseActvity;
import gov.in.seismo.riseq.utils.VersionAndTermsConditions;

/** The notification token is registered with the device id. */
@RunWith(RobolectricTestRunner.class)
public class TokenTest extends StandInTest {

    @Test
    public void theTokenIsRegisteredWithTheDeviceId() {
        BaseActvity activity = AppTestSupport.startApp();
        // The id is set after the app has started but before the call, so the form must carry the
        // id as read during or after getFirebaseNotification.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        new VersionAndTermsConditions(activity).getFirebaseNotification("some-token");
        AppTestSupport.idleUntil(() -> !server.registeredDevices().isEmpty());
        Map<String, String> form = server.registeredDevices().get(0);
        assertEquals("some-token", form.get("notification_token"));
        assertEquals("9774d56d682e549c", form.get("device_id"));
    }
}
