// Stand-in for Google Play services location (play-services-location, not served; no Play services under
// Robolectric): the fused provider is handed on to Android's LocationManager and its GPS provider. Updates
// are delivered on the main looper.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class LocationServices {
    public static final Api API = new Api("LocationServices.API");
    public static final FusedLocationProviderApi FusedLocationApi = new GpsLocationApi();

    private LocationServices() {
    }

    private static final class GpsLocationApi implements FusedLocationProviderApi {
        private final Map<LocationListener, android.location.LocationListener> registered = new HashMap<>();

        @Override
        public synchronized void requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                final LocationListener listener) {
            android.location.LocationListener forward = registered.get(listener);
            if (forward == null) {
                forward = new android.location.LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        listener.onLocationChanged(location);
                    }
                };
                registered.put(listener, forward);
            }
            // Registering the same forwarder again replaces its earlier request.
            manager(client).requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, 0f,
                    forward, Looper.getMainLooper());
        }

        @Override
        public synchronized void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            LocationManager manager = manager(client);
            android.location.LocationListener forward = registered.remove(listener);
            if (forward != null) {
                manager.removeUpdates(forward);
            }
        }

        @Override
        public Location getLastLocation(GoogleApiClient client) {
            return manager(client).getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }

        private static LocationManager manager(GoogleApiClient client) {
            if (!client.isConnected()) {
                throw new IllegalStateException("GoogleApiClient is not connected yet.");
            }
            return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        }
    }
}
