/*
 * Performs the same provider test DeviceCoordinate.init uses to pick a source, for callers to run
 * first; it does not check location permission.
 */
package com.lanletia.helpers;

import android.content.Context;
import android.location.LocationManager;

public class MapUtils {

    /** True when GPS or network location is switched on. */
    public static boolean isLocationProviderAvailable(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
