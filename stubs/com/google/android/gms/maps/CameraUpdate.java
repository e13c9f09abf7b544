// Stand-in for Google Maps (play-services-maps, not rebuilt here): a camera move, applied by GoogleMap.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLng target;        // null: keep the current target
    final float zoom;           // NaN: keep the current zoom
    final LatLngBounds bounds;  // non-null: fit these bounds, with padding in pixels
    final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }
}
