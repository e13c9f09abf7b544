package com.velmebex.tachometer.speedometer.models;

/**
 * One report under the Firebase node "UnSafeZones": who reported it and where (coordinates kept as
 * text, as they are stored), plus the count of nearby reports worked out by the services.
 */
public class UnsafeZoneData {

    /**
     * Firebase's class mapping takes property names from these getters and setters. Renaming one
     * changes the key that is read and written, and it needs the implicit no-argument constructor.
     */
    private String user_id;
    private String lat;
    private String lng;
    /**
     * Stays 0 until set.
     */
    private int occurrence;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public int getOccurrence() {
        return occurrence;
    }

    public void setOccurrence(int occurrence) {
        this.occurrence = occurrence;
    }
}
