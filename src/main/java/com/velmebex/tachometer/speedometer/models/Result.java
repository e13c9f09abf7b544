package com.velmebex.tachometer.speedometer.models;

import com.google.gson.annotations.SerializedName;

/**
 * One place of a Places Nearby Search answer. It is also passed between screens as Gson JSON, and
 * an empty instance (all fields null) is used as the list's placeholder row.
 */
public class Result {

    @SerializedName("name")
    private String name;

    @SerializedName("vicinity")
    private String vicinity;

    @SerializedName("geometry")
    private Geometry geometry;

    /**
     * Gson and the placeholder row both use this constructor; every field then stays null.
     */
    public Result() {
    }

    public String getName() {
        return name;
    }

    public String getVicinity() {
        return vicinity;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    @Override
    public String toString() {
        // Null-safe because the placeholder row has no geometry. Printing it gives lat=null,
        // lng=null instead of throwing.
        Location location = geometry == null ? null : geometry.getLocation();
        return "Result{name='" + name + "', vicinity='" + vicinity + "', lat="
                + (location == null ? null : location.getLat()) + ", lng="
                + (location == null ? null : location.getLng()) + "}";
    }
}
