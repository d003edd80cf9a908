/*
 * Resolves the device's position once and reports it through a two-method callback. It picks GPS
 * when enabled, else the network provider, and fails at once when neither is on. It reports that
 * provider's last known fix when there is one. Otherwise it registers for updates on the main
 * looper and unregisters after the first fix arrives, so the success callback fires once.
 */
package com.lanletia.helpers;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;

/** The device's current position through Android's LocationManager. */
public class DeviceCoordinate {

    public interface DeviceCoordinateListener {
        void onSuccessGetLongLat(LatLng coordinate);

        void onFailureGetLongLat(String msg);
    }

    /** Reports the last known fix of GPS or network, or waits for the next one. */
    public void init(Context context, DeviceCoordinateListener listener) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GPS wins when both providers are enabled; null means neither is, which the next check
        // turns into a failure callback.
        String provider = lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
                : lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : null;
        if (provider == null) {
            listener.onFailureGetLongLat("Location is turned off.");
            return;
        }
        try {
            Location last = lm.getLastKnownLocation(provider);
            if (last != null) {
                listener.onSuccessGetLongLat(new LatLng(last.getLatitude(), last.getLongitude()));
                return;
            }
            // A minimum time and distance of 0 take the first update the provider delivers. If no
            // fix ever arrives, neither callback is made.
            lm.requestLocationUpdates(provider, 0, 0, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // Removing itself before reporting keeps later fixes from calling the listener
                    // a second time.
                    lm.removeUpdates(this);
                    listener.onSuccessGetLongLat(new LatLng(location.getLatitude(), location.getLongitude()));
                }
            }, Looper.getMainLooper());
        } catch (SecurityException e) {
            // Both getLastKnownLocation and requestLocationUpdates throw SecurityException when
            // the location permission is missing, so either path ends here.
            listener.onFailureGetLongLat("Location permission is not granted.");
        }
    }
}
