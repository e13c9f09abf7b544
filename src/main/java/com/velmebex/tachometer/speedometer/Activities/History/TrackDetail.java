package com.velmebex.tachometer.speedometer.Activities.History;

/**
 * One recorded track as read from speed_track_history and sent between screens as JSON with Gson.
 */
public class TrackDetail {
    private int id; // id of the track history
    /**
     * Every measure is kept as text exactly as stored, so it is shown without any number
     * formatting.
     */
    private String distance;// distance of the track history
    private String avg_Speed; // average speed of the track history
    private String max_Speed; // maximum speed of the track history
    private String total_Time; // total time of the track history
    private String moing_Time; // moving time of the track history
    private String waiting_Time; // waiting time of the track history
    private String start_latlong; // start location of the track history
    private String end_latlong; //  end location of the track history
    /**
     * Text holding epoch milliseconds; HistoryDetailActivity parses it with Long.parseLong.
     */
    private String timeStamp;//  time record of the track history
    /**
     * Location_data and Speed_Arraya keep their capital letters; Gson maps the JSON by field name,
     * so renaming them changes the JSON keys.
     */
    private String Location_data; // location data of the track history
    /**
     * JSON array of float speeds, read back as ArrayList<Float> for the chart.
     */
    private String Speed_Arraya; // speed array of the track history

    public String getSpeed_Arraya() {
        return Speed_Arraya;
    }

    public void setSpeed_Arraya(String speed_Arraya) {
        Speed_Arraya = speed_Arraya;
    }

    public String getLocation_data() {
        return Location_data;
    }

    public void setLocation_data(String location_data) {
        Location_data = location_data;
    }

    public String getStart_latlong() {
        return start_latlong;
    }

    public void setStart_latlong(String start_latlong) {
        this.start_latlong = start_latlong;
    }

    public String getEnd_latlong() {
        return end_latlong;
    }

    public void setEnd_latlong(String end_latlong) {
        this.end_latlong = end_latlong;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getAvg_Speed() {
        return avg_Speed;
    }

    public void setAvg_Speed(String avg_Speed) {
        this.avg_Speed = avg_Speed;
    }

    public String getMax_Speed() {
        return max_Speed;
    }

    public void setMax_Speed(String max_Speed) {
        this.max_Speed = max_Speed;
    }

    public String getTotal_Time() {
        return total_Time;
    }

    public void setTotal_Time(String total_Time) {
        this.total_Time = total_Time;
    }

    public String getMoing_Time() {
        return moing_Time;
    }

    public void setMoing_Time(String moing_Time) {
        this.moing_Time = moing_Time;
    }

    public String getWaiting_Time() {
        return waiting_Time;
    }

    public void setWaiting_Time(String waiting_Time) {
        this.waiting_Time = waiting_Time;
    }
}
