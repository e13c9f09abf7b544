// Stand-in for Google Maps (play-services-maps, not rebuilt here): a line placed on a GoogleMap,
// copied from its options. Geodesic lines are drawn straight.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Polyline {
    private final List<LatLng> points;
    private final float width;
    private final int color;
    private final Runnable remover;

    /** Made by GoogleMap.addPolyline, which passes how to take the line off the map again. */
    public Polyline(PolylineOptions options, Runnable remover) {
        points = Collections.unmodifiableList(new ArrayList<>(options.points));
        width = options.width;
        color = options.color;
        this.remover = remover;
    }

    /** Takes the line off its map; does nothing if the map was cleared already. */
    public void remove() {
        remover.run();
    }

    /** The next three are read by the stand-in map view when it draws the line. */
    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }
}
