// Stand-in for Google Play services location (play-services-location, not served): how often fixes are wanted.
// Only the interval is used (as the LocationManager minimum time); priority and fastest interval are kept.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    long interval = 3600000L;
    long fastestInterval = 600000L;
    /**
     * The real default priority is PRIORITY_BALANCED_POWER_ACCURACY.
     */
    int priority = PRIORITY_HIGH_ACCURACY;

    public LocationRequest() {
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
