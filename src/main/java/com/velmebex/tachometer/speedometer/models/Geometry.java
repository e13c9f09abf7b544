package com.velmebex.tachometer.speedometer.models;

import com.google.gson.annotations.SerializedName;

/**
 * The "geometry" object of a place; only its position is read.
 */
public class Geometry {

    @SerializedName("location")
    private Location location;

    /**
     * Null when the place has no "location"; callers must check.
     */
    public Location getLocation() {
        return location;
    }
}
