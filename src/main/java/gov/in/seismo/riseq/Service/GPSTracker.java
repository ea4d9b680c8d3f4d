package gov.in.seismo.riseq.Service;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

/**
 * Reads the device's last known location from the GPS provider, or from the network provider
 * when GPS has none.
 */
public class GPSTracker {

    private static final String TAG = GPSTracker.class.getSimpleName();
    private final Context mContext;

    public GPSTracker(Context context) {
        this.mContext = context;
    }

    /**
     * The last known location of an enabled provider, GPS first, or null when no enabled provider
     * has one or the location permission is missing.
     */
    public Location getLocation() {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return null;
        }
        try {
            Location location = null;
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (location == null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            return location;
        } catch (SecurityException e) {
            Log.e(TAG, "Location permission missing", e);
            return null;
        }
    }
}
