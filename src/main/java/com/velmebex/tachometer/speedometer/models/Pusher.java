package com.velmebex.tachometer.speedometer.models;

import android.location.Location;

/**
 * An EventBus event: an action name and the values that go with it.
 */
public class Pusher {

    private final String action;
    /**
     * Each constructor sets only its own values, and the rest stay null. Unboxing one that was
     * never set, such as getAvg() into a float, throws NullPointerException.
     */
    private Boolean isTrakingStart;
    private Float avg;
    private Float max;
    private Double distance;
    private Location location;
    private Double speed;

    public Pusher(String action) {
        this.action = action;
    }

    public Pusher(String action, boolean isTrakingStart) {
        this(action);
        this.isTrakingStart = isTrakingStart;
    }

    public Pusher(String action, float avg, float max) {
        this(action);
        this.avg = avg;
        this.max = max;
    }

    public Pusher(String action, float avg, float max, double distance) {
        // Chains to the avg/max constructor, so this event carries avg, max and distance together.
        this(action, avg, max);
        this.distance = distance;
    }

    public Pusher(String action, double distance) {
        this(action);
        this.distance = distance;
    }

    public Pusher(String action, Location location, double speed) {
        this(action);
        this.location = location;
        this.speed = speed;
    }

    public String getAction() {
        return action;
    }

    public Boolean getIsTrakingStart() {
        return isTrakingStart;
    }

    public Float getAvg() {
        return avg;
    }

    public Float getMax() {
        return max;
    }

    public Double getDistance() {
        return distance;
    }

    public Location getLocation() {
        return location;
    }

    public Double getSpeed() {
        return speed;
    }
}
