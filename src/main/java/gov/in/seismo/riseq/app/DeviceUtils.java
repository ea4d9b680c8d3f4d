/*
 * Offers two separate static checks: a root test and a signing-certificate test. isRooted looks
 * for a fixed Superuser package file, then tries to start su, then searches a list of directories
 * for an su file, and returns true at the first hit. validateAppSignature hashes the first signing
 * certificate three ways and accepts it if any digest equals the matching stored fingerprint,
 * compared as uppercase hex made by bytesToHex.
 */
package gov.in.seismo.riseq.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@SuppressWarnings("deprecation")
public class DeviceUtils {

    //App signing certificate fingerprints
    private static String CERTIFICATE_MD5 = "8995A2E5C928AAE6CE8CB4A9E4BB9793";
    private static String CERTIFICATE_SHA1 = "BF0E892D7C5E72DDB97FF42EC14D8F42BB36866E";
    private static String CERTIFICATE_SHA256 = "95C62531824ED83F1764F4E7E6C7CF668DB3DC88AB0CF586C8DB5AB20C5EE683";

    /**
     * Device is rooted / jail broken?
     *
     * @return true if device is rooted / jail broken, otherwise false
     */
    public static boolean isRooted() {
        // check if /system/app/Superuser.apk is present
        try {
            // Any exception here is ignored, and the su checks below still run.
            File file = new File("/system/app/Superuser.apk");
            if (file.exists()) {
                return true;
            }
        } catch (Exception e1) {
            // ignore
        }

        // try executing su and look for the su binary
        return canExecuteCommand("su") || findBinary("su");
    }

    /**
     * Returns true once any listed directory holds a file named binaryName; the file only has to
     * exist, not run. The paths end in a slash so plain concatenation forms the file path.
     */
    public static boolean findBinary(String binaryName) {
        boolean result = false;
        String[] paths = {"/sbin/", "/system/bin/", "/system/xbin/",
                "/data/local/xbin/", "/data/local/bin/", "/system/sd/xbin/",
                "/system/bin/failsafe/", "/data/local/"};
        for (String path : paths) {
            if (new File(path + binaryName).exists()) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * execute a command
     *
     * @param command command to run
     * @return true if the command can be executed
     */
    private static boolean canExecuteCommand(String command) {
        boolean executedSuccesfully;
        try {
            // Only whether it starts counts: the process is ended and its streams closed at once.
            Runtime.getRuntime().exec(command).destroy();
            // Reached only if exec did not throw, meaning a process started; its exit code is
            // never checked.
            executedSuccesfully = true;
        } catch (Exception e) {
            executedSuccesfully = false;
        }

        return executedSuccesfully;
    }

    /**
     * TO validate the signing Certificate
     *
     * @param context context used to read the package signature
     * @return true if the first signature matches one of the known fingerprints
     */
    public static boolean validateAppSignature(Context context) {


        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            // Only the first signature is checked. An empty array falls through to the final
            // false.
            if (signatures.length > 0) {
                byte[] cert = signatures[0].toByteArray();
                String certHexMD5 = calcMD5(cert);
                String certHexSHA1 = calcSHA1(cert);
                String certHexSHA256 = calcSHA256(cert);
                Log.i("ValidateSigningCertificate", "Signature is " + certHexMD5 + " (" + certHexMD5 + ")");
                Log.i("ValidateSigningCertificate", "SHA-1: " + certHexSHA1);
                Log.i("ValidateSigningCertificate", "SHA-256: " + certHexSHA256);

                // A single match out of the three digests is enough.
                if (certHexMD5.equals(CERTIFICATE_MD5)) {
                    return true;
                }

                if (certHexSHA1.equals(CERTIFICATE_SHA1)) {
                    return true;
                }
                if (certHexSHA256.equals(CERTIFICATE_SHA256)) {
                    return true;
                }
            }
        } catch (Exception exception) {
            // Any failure, including NameNotFoundException or NoSuchAlgorithmException from the
            // calc helpers, counts as a failed validation instead of propagating.
            return false;
        }

        return false;
    }

    /**
     * Each calc helper digests the whole array in one update and hex-encodes the result.
     */
    private static String calcMD5(byte[] data) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(data);

        final byte[] mdbytes = md.digest();

        return bytesToHex(mdbytes);
    }

    private static String calcSHA1(byte[] data) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA1");
        md.update(data);

        final byte[] mdbytes = md.digest();

        return bytesToHex(mdbytes);
    }

    private static String calcSHA256(byte[] data) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA256");
        md.update(data);

        final byte[] mdbytes = md.digest();

        return bytesToHex(mdbytes);
    }

    private static String calcSHA512(byte[] data) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA512");
        md.update(data);

        final byte[] mdbytes = md.digest();

        return bytesToHex(mdbytes);
    }

    /**
     * Writes two uppercase hex characters per byte, high nibble first, so a 16-byte MD5 gives 32
     * characters and an empty array gives "".
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];

        for (int j = 0; j < bytes.length; j++) {
            // The mask undoes sign extension: byte -1 becomes 255, and 255>>>4 = 15 and 255&0x0F =
            // 15 give "FF". Without it, -1>>>4 is a huge index and the lookup throws.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }

        return new String(hexChars);
    }
}
