package com.velmebex.tachometer.speedometer.models;

import com.google.gson.annotations.SerializedName;

/**
 * "geometry.location" of a place, in degrees.
 */
public class Location {

    /**
     * Boxed, so a missing coordinate reads as null, not 0.0.
     */
    @SerializedName("lat")
    private Double lat;

    @SerializedName("lng")
    private Double lng;

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }
}
