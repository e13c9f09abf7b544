/*
 * Shows a single recorded track that arrives as JSON in the intent extra
 * PUTEXTRA_SENDPLACEDETAIL_HISTORY. onCreate decodes the JSON into a TrackDetail with Gson, fills
 * the stat text views and formats the timestamp. When the stored speed history parses to a
 * non-empty list of floats, it plots that list as a line chart with a fixed vertical range of 0 to
 * 150. The share icon sends the stats as plain text, and tapping the map frame opens
 * FullMap_Activity with the raw path and speed strings. getLocation parses the start and end
 * coordinates into Location fields. getMap uses those fields and googleMap to draw markers and
 * lines, so it needs both set beforehand; otherwise its catch swallows the failure.
 */
package com.velmebex.tachometer.speedometer.Activities.History;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velmebex.tachometer.speedometer.Activities.Main.FullMap_Activity;
import com.velmebex.tachometer.speedometer.Data.ConstantData;
import com.velmebex.tachometer.speedometer.Helpers.PolyUtil;
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference;
import com.velmebex.tachometer.speedometer.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

//HistoryDetailActivity
//data of the speed track history
public class HistoryDetailActivity extends AppCompatActivity implements OnMapReadyCallback {

    //variable declaration
    private GoogleMap googleMap;
    private LinearLayout ll_native_ads_main, mAdView;
    private LinearLayout medium_rectangle_view;
    private boolean Ad_Remove_Flag;
    private ImageView img_back, img_reset;
    private TextView txt_headertitle, txt_distance_history, txt_avg_history, txt_totalTime_history, txt_moveTime_history, txt_waitTime_history, txt_max_history, txt_start_end_time;
    private TrackDetail result;
    private LineChartView chart;
    private LineChartData data;
    /**
     * Starts empty, so the chart stays hidden unless the record holds parseable speed data.
     */
    private ArrayList<Float> SpeedArrayList = new ArrayList<>();
    private Location lat_lon_start, lat_lon_end;
    private FrameLayout ll_full_map_details;
    /**
     * Top of the chart's vertical axis. The bottom is fixed at 0 in generateData.
     */
    private float speedRange = 150;
    private ArrayList<LatLng> locationArrayList = new ArrayList<>();

    //main class of the Oncreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_details_activity);
        img_reset = (ImageView) findViewById(R.id.img_reset);
        img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        img_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShare();
            }
        });
        txt_headertitle = (TextView) findViewById(R.id.txt_headertitle);
        txt_distance_history = (TextView) findViewById(R.id.txt_distance_history);
        ll_full_map_details = (FrameLayout) findViewById(R.id.ll_full_map_details);
        txt_avg_history = (TextView) findViewById(R.id.txt_avg_history);
        txt_max_history = (TextView) findViewById(R.id.txt_max_history);
        txt_totalTime_history = (TextView) findViewById(R.id.txt_totalTime_history);
        txt_moveTime_history = (TextView) findViewById(R.id.txt_moveTime_history);
        txt_waitTime_history = (TextView) findViewById(R.id.txt_waitTime_history);
        txt_start_end_time = (TextView) findViewById(R.id.txt_start_end_time);
        chart = (LineChartView) findViewById(R.id.chart);
        mAdView = (LinearLayout) findViewById(R.id.adView);
        ll_full_map_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                full_map();
            }
        });
        // The preference singleton is stored in ConstantData, and the ad-removal flag is read
        // before setadMob runs so the ad view can be hidden.
        ConstantData.gps_SharedPreference = SharedPreference.getInstance(HistoryDetailActivity.this);
        Ad_Remove_Flag = ConstantData.gps_SharedPreference.getBoolean("Ad_Remove_Count", false);
        setadMob();
        txt_headertitle.setText("" + getResources().getString(R.string.str_Trackdetails));
        // The header's reset icon is reused here as the share button and given the share image.
        img_reset.setImageResource(R.mipmap.share);

        Gson gson = new Gson();
        String placeDetail = getIntent().getStringExtra("PUTEXTRA_SENDPLACEDETAIL_HISTORY");
        // From here on, result is dereferenced without further checks, so the extra must contain a
        // valid TrackDetail JSON object.
        result = gson.fromJson(placeDetail, TrackDetail.class);
        if (result != null) {
            Log.e("Location_data", "" + result.getLocation_data());
            Log.e("Speed_Array", "" + result.getSpeed_Arraya());
            if (result.getLocation_data() != null && result.getLocation_data().length() > 0 && !result.getLocation_data().equals("null")) {
            }
            // Empty text and the literal text "null" both count as no speed data. For example,
            // "[0.0,12.5,30.1]" becomes a list of three Float values.
            if (result.getSpeed_Arraya() != null && result.getSpeed_Arraya().length() > 0 && !result.getSpeed_Arraya().equals("null")) {
                Type type = new TypeToken<ArrayList<Float>>() {
                }.getType();
                SpeedArrayList = gson.fromJson(result.getSpeed_Arraya(), type);
            }
        }
        try {
            txt_distance_history.setText("" + result.getDistance());
        } catch (Exception e) {

        }
        txt_avg_history.setText("" + result.getAvg_Speed());
        txt_max_history.setText("" + result.getMax_Speed());
        txt_totalTime_history.setText("" + result.getTotal_Time());
        txt_waitTime_history.setText("" + result.getWaiting_Time());
        txt_moveTime_history.setText("" + result.getMoing_Time());
        // The timestamp string must hold epoch milliseconds. Non-numeric text throws
        // NumberFormatException here, because this line is not inside a try block.
        String dateString = getDate(Long.parseLong(result.getTimeStamp()));
        txt_start_end_time.setText(dateString);
        ll_native_ads_main = (LinearLayout) findViewById(R.id.ll_native_ads_main);
        medium_rectangle_view = (LinearLayout) findViewById(R.id.medium_rectangle_view);
        Ad_Remove_Flag = ConstantData.gps_SharedPreference.getBoolean("Ad_Remove_Count", false);
        // The chart is shown and built only when at least one speed value was decoded.
        if (SpeedArrayList.size() > 0) {
            chart.setVisibility(View.VISIBLE);
            generateData();
        } else {
            chart.setVisibility(View.GONE);
        }

    }
    // builds the speed chart from the recorded speed values
    private void generateData() {
        List<Line> lines = new ArrayList<>();
        List<PointValue> values;
        int numValues = SpeedArrayList.size();
        values = new ArrayList<>();
        // The x value is the sample index and the y value is the speed. For [0.0, 12.5, 30.1] this
        // gives the points (0,0), (1,12.5) and (2,30.1).
        for (int j = 0; j < numValues; ++j) {
            values.add(new PointValue(j, SpeedArrayList.get(j)));
        }
        Line line = new Line(values);
        line.setColor(getResources().getColor(R.color.color_white));
        // Draws a plain 2-pixel white line with no point markers.
        line.setHasPoints(false);
        line.setStrokeWidth(2);
        lines.add(line);
        data = new LineChartData(lines);
        chart.setLineChartData(data);
        Viewport v = chart.getMaximumViewport();
        // Viewport.set takes left, top, right and bottom. The horizontal extent is kept, the top
        // becomes 150 and the bottom 0, so speeds above 150 are drawn outside the visible area.
        v.set(v.left, speedRange, v.right, 0);
        chart.setMaximumViewport(v);
        // Setting both the maximum and the current viewport makes the chart open at the full 0 to
        // 150 range.
        chart.setCurrentViewport(v);

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
    }


    // draws the route and markers between the start and end location on the map
    public void getMap() {
        try {

            if (result != null) {

                PolylineOptions rectOptions = new PolylineOptions().add(new LatLng(lat_lon_start.getLatitude(), lat_lon_start.getLongitude()), new LatLng(lat_lon_end.getLatitude(), lat_lon_end.getLongitude()));
                googleMap.addPolyline(rectOptions.width(5).color(getResources().getColor(R.color.colorbottom)).geodesic(true));
            }
            // This local list holds exactly two points, start then end, and hides the field of the
            // same name.
            ArrayList<LatLng> locationArrayList = new ArrayList<>();
            locationArrayList.add(new LatLng(lat_lon_start.getLatitude(), lat_lon_start.getLongitude()));
            locationArrayList.add(new LatLng(lat_lon_end.getLatitude(), lat_lon_end.getLongitude()));
            // Loops twice: index 0 places a green marker at the start and index 1 a red marker at
            // the end.
            for (int j = 0; j <= 1; j++) {
                String title;
                BitmapDescriptor icon;
                if (j == 0) {
                    title = "start Location";
                    icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN);
                } else {
                    title = "end Location";
                    icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED);
                }
                googleMap.addMarker(new MarkerOptions()
                        .position(locationArrayList.get(j))
                        .icon(icon)
                        .title(title));
            }
            // Encodes the two points with PolyUtil and decodes them again, then draws a second
            // polyline with default styling through the decoded points.
            List<LatLng> decodePath = PolyUtil.decode(PolyUtil.encode(locationArrayList));
            googleMap.addPolyline(new PolylineOptions().addAll(decodePath));
            zoomRoute(googleMap, locationArrayList);
        } catch (Exception e) {
        }

    }

    // moves the camera to the first point of the route
    public void zoomRoute(GoogleMap googleMap, List<LatLng> lstLatLngRoute) {

        // Returns without moving the camera when there is no map or no route point.
        if (googleMap == null || lstLatLngRoute == null || lstLatLngRoute.isEmpty()) return;

        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (LatLng latLngPoint : lstLatLngRoute)
            boundsBuilder.include(latLngPoint);
        boundsBuilder.build();
        // The camera is centered on the first point, the start, at zoom 15. The bounds built above
        // do not affect the camera.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lstLatLngRoute.get(0), 15.0f));
    }

    // opens the full map screen with the tracked path and speeds
    public void full_map() {
        Intent i = new Intent(HistoryDetailActivity.this, FullMap_Activity.class);
        // Passes the stored strings unparsed, so FullMap_Activity receives them exactly as they
        // were saved.
        i.putExtra("Tracking_Path", result.getLocation_data());
        i.putExtra("Speed_Array", result.getSpeed_Arraya());
        startActivity(i);
    }

    //minimum to control the back function in android phones
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Calls finish explicitly after the default back handling.
        finish();
    }
    // shares the track summary as plain text

    public void onShare() {
        Intent i = new Intent(Intent.ACTION_SEND);
        // FLAG_ACTIVITY_NEW_TASK is set on the share intent.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setType("text/plain");
        // Builds one line per stat in the form label, " :- ", value. Values that are null appear
        // as the text "null" through string concatenation.
        i.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.str_distance) + " :- " + result.getDistance() + "\n" +
                getResources().getString(R.string.str_avgSpeed) + " :- " + result.getAvg_Speed() + "\n" +
                getResources().getString(R.string.str_maxSpeed) + " :- " + result.getMax_Speed() + "\n" +
                getResources().getString(R.string.str_TotalTime) + " :- " + result.getTotal_Time() + "\n" +
                getResources().getString(R.string.str_WaitingTime) + " :- " + result.getWaiting_Time() + "\n" +
                getResources().getString(R.string.str_MovingTime) + " :- " + result.getMoing_Time());
        startActivity(i);
    }

    // formats a timestamp in milliseconds as a date and time string
    public static String getDate(long milliSeconds) {
        // Uses a Calendar in the English locale and the default time zone.
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(milliSeconds);
        // The pattern gives month/day/year, then a 12-hour time with an AM/PM marker.
        return DateFormat.format("MM/dd/yyyy | hh:mm a", calendar).toString();
    }

    // parses the start and end latitude and longitude of the track
    public void getLocation() {
        try {
            if (result.getStart_latlong() != null) {
                String lat_sta_database = result.getStart_latlong();
                // Latitude is the text between the first space and the first comma; longitude is
                // the text between that comma and "acc". For "p 12.5,77.3 acc", latitude is "12.5"
                // and longitude is "77.3 ", which parseDouble accepts because it trims whitespace.
                String latitude = lat_sta_database.substring(lat_sta_database.indexOf(" ") + 1, lat_sta_database.indexOf(","));
                String longtude = lat_sta_database.substring(lat_sta_database.indexOf(",") + 1, lat_sta_database.indexOf("acc"));
                Log.e("latitude", "" + latitude + " " + longtude);
                lat_lon_start = new Location("");
                lat_lon_start.setLatitude(Double.parseDouble(latitude));
                lat_lon_start.setLongitude(Double.parseDouble(longtude));

                // Only the start string is null-checked. A null end string throws here and lands
                // in the catch, which leaves lat_lon_end unset.
                String lat_end_database = result.getEnd_latlong();
                String end_latitude = lat_end_database.substring(lat_end_database.indexOf(" ") + 1, lat_end_database.indexOf(","));
                String end_longtude = lat_end_database.substring(lat_end_database.indexOf(",") + 1, lat_end_database.indexOf("acc"));
                Log.e("latitude", "" + end_latitude + " " + end_longtude);
                lat_lon_end = new Location("");
                lat_lon_end.setLatitude(Double.parseDouble(end_latitude));
                lat_lon_end.setLongitude(Double.parseDouble(end_longtude));
            }
        } catch (Exception e) {
            // Any parse failure is only logged, so lat_lon_start and lat_lon_end can stay null,
            // and getMap's catch absorbs the result.
            Log.e("getLocation Exception", "::" + e.toString());
        }

    }
    // hides the ad view when ads have been removed
    public void setadMob() {
        try {
            // The ad view is only ever hidden here; when the flag is false it keeps the visibility
            // set in the layout.
            if (Ad_Remove_Flag == true) {
                mAdView.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Log.e("setadMob ", " Exception" + ex.toString());
        }
    }
}
