/*
 * Checks three static helpers of DeviceUtils under Robolectric: isRooted on the test host,
 * validateAppSignature after the package's signatures in the package manager shadow are replaced
 * by another certificate and then by none, and bytesToHex on six bytes covering zero, a lone low
 * nibble and values with the sign bit set.
 */
package gov.in.seismo.riseq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gov.in.seismo.riseq.app.DeviceUtils;

/** Root detection, the signing check rejects other or missing certificates, bytesToHex. */
@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest {

    @Test
    public void rootedWhereSuCanBeRun() {
        // Robolectric runs on a host where "su" is on the path, as on a rooted device.
        assertTrue(DeviceUtils.isRooted());
    }

    @Test
    public void signatureCheckIsFalseForAnotherCertificateOrNone() {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName());
        // Bytes that are not the app's signing certificate; the check must return false for them.
        info.signatures = new Signature[]{new Signature(new byte[]{0x30, (byte) 0x82, 0x01, 0x0A})};
        assertFalse(DeviceUtils.validateAppSignature(context));
        // An empty signature array must also give false rather than throw.
        info.signatures = new Signature[0];
        assertFalse(DeviceUtils.validateAppSignature(context));
    }

    @Test
    public void bytesToHexGivesUpperCasePairsHighNibbleFirst() {
        // 0x80, 0x9F and 0xFE are negative as Java bytes; expecting 80, 9F and FE shows each is
        // masked to 0–255 before conversion.
        assertEquals("000F7A809FFE", DeviceUtils.bytesToHex(
                new byte[]{0x00, 0x0F, 0x7A, (byte) 0x80, (byte) 0x9F, (byte) 0xFE}));
    }
}
