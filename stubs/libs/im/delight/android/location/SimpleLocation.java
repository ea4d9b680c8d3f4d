// Small stand-in for the im.delight.android:android-simple-location library (SimpleLocation), which no registry here serves.
package im.delight.android.location;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * Location helper; the app only uses it to open the system's location settings screen.
 */
public class SimpleLocation {

    public static void openSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
