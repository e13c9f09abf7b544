// Stand-in for Google Play services location (play-services-location, not served): receives fixes from
// LocationServices.FusedLocationApi.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
