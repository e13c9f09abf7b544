package com.velmebex.tachometer.speedometer.Nearby;

import android.location.Location;

/**
 * Distances between a fix and a saved place.
 */
public class DistanceUtils {

    /**
     * Metres from location to place; Float.MAX_VALUE when either is missing, so no range matches.
     */
    public static float getDistance(Location location, LocationModel place) {
        if (location == null || place == null) {
            return Float.MAX_VALUE;
        }
        // distanceBetween puts the distance in metres into results[0]. Both points are in degrees.
        float[] results = new float[1];
        Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                place.getLatitude(), place.getLongitude(), results);
        return results[0];
    }
}
