package com.velmebex.tachometer.speedometer.Nearby;

/**
 * A saved place that reminders point to.
 */
public class LocationModel {

    /**
     * The database assigns the id; saveLocation ignores this value, so a new place may carry any
     * id.
     */
    private long id;
    private String placeName;
    /**
     * Degrees, as used by DistanceUtils and the geo URI.
     */
    private double latitude;
    private double longitude;

    public LocationModel(long id, String placeName, double latitude, double longitude) {
        this.id = id;
        this.placeName = placeName;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public long getId() {
        return id;
    }

    public String getPlaceName() {
        return placeName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
