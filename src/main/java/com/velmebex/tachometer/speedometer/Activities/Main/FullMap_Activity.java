/*
 * Shows a recorded trip on a Google map. At start-up the screen reads the tracked path and the
 * per-point speeds from the launching intent, then asks for the map asynchronously. When the map
 * arrives, the path is drawn as short polyline segments colored by speed band, with a green marker
 * at the first point and a default marker at the last. The chosen unit and an ad-removal flag come
 * from shared preferences before any drawing. The map, the point list and the speed list are
 * fields shared by the start-up code, the map callback, the popup menu handler and the back
 * handler.
 */
package com.velmebex.tachometer.speedometer.Activities.Main;

import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velmebex.tachometer.speedometer.Data.ConstantData;
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference;
import com.velmebex.tachometer.speedometer.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as its own map-ready callback through getMapAsync in onCreate, so drawing waits for
 * onMapReady.
 */
public class FullMap_Activity extends AppCompatActivity implements OnMapReadyCallback {
    private GoogleMap googleMap;
    private TextView txt_headertitle, txtClose;
    private ImageView img_reset;
    /**
     * Unit code read from the "km_mile" preference. drawLineOnMap recognises 1, 2 and 3; for any
     * other value it places the markers but draws no segments.
     */
    private int currentUnit = 1;

    private LinearLayout linearCurrentSpeed, mAdView;
    private TextView txtCurrentSpeed, txtCurrentSpeedValue;
    private TextView txtDistance, txtDistanceValue;
    /**
     * Path points in recorded order, parsed from the "Tracking_Path" extra. When coloring, index i
     * here pairs with index i of SpeedArrayList.
     */
    private ArrayList<LatLng> locationArrayList = new ArrayList<LatLng>();
    private int historyId = 0;
    private float speed_km = 0.0f;
    private float speed_miles = 0.0f;
    /**
     * Read from the "Ad_Remove_Count" preference; when true, setadMob hides the ad container.
     */
    private boolean Ad_Remove_Flag;
    private SharedPreferences sharedPreference;
    /**
     * Endpoints of the segment being drawn. new_location is the current point, and old_location is
     * the previous one, carried over between loop iterations.
     */
    private Location new_location = null;
    private Location old_location = null;

    private String str_location_array = null;
    private String Speed_Array = null;
    /**
     * Per-point speeds from the "Speed_Array" extra. The list stays empty when that extra is
     * missing, empty or the text null.
     */
    private ArrayList<Float> SpeedArrayList = new ArrayList<Float>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_activit_history);

        // The layout supplies its own header, with a title and back and options images, so the
        // action bar is hidden.
        getSupportActionBar().hide();
        mAdView = findViewById(R.id.adView);
        txt_headertitle = findViewById(R.id.txt_headertitle);
        img_reset = findViewById(R.id.img_reset);
        // The helper is stored in a static field of ConstantData before the two preference reads
        // below use it.
        ConstantData.gps_SharedPreference = SharedPreference.getInstance(FullMap_Activity.this);
        currentUnit = ConstantData.gps_SharedPreference.getInt("km_mile");
        Ad_Remove_Flag = ConstantData.gps_SharedPreference.getBoolean("Ad_Remove_Count", false);
        // Called only after the flag has been read, because setadMob decides the ad visibility
        // from it.
        setadMob();
        try {
            // The map is requested before the extras are parsed. If the fragment lookup returns
            // null, the NullPointerException jumps to the outer handler and neither extra is
            // parsed, so the map shows no path.
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(this);


            str_location_array = getIntent().getStringExtra("Tracking_Path");

            Speed_Array = getIntent().getStringExtra("Speed_Array");
            // Rejects a missing extra, an empty string and the literal text null before the string
            // reaches Gson.
            if (Speed_Array != null && Speed_Array.length() > 0 && !Speed_Array.equals("null")) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass captures the generic type ArrayList<Float>, so
                // Gson builds Float elements.
                Type type = new TypeToken<ArrayList<Float>>() {
                }.getType();
                SpeedArrayList = gson.fromJson(Speed_Array, type);
            }

            try {
                // Expects a JSON array of objects whose "lat" and "lng" values are read as strings
                // and parsed. For example, {"lat":"12.5","lng":"7.25"} becomes LatLng(12.5, 7.25).
                JSONArray array = new JSONArray(str_location_array);
                for (int i = 0; i < array.length(); ++i) {
                    JSONObject point = null;
                    try {
                        // A JSONException on one element skips only that point, and the loop goes
                        // on with the next element.
                        point = array.getJSONObject(i);
                        double lat = Double.parseDouble(point.getString("lat"));
                        double lng = Double.parseDouble(point.getString("lng"));
                        locationArrayList.add(new LatLng(lat, lng));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                Log.e("Exception", "" + e.toString());
            }
            Log.e("SpeedArrayList", "" + SpeedArrayList.size());
            Log.e("locationArrayList", "" + locationArrayList.size());
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }

        // The reset image is reused as an options button that opens the map-type popup.
        img_reset.setBackground(getResources().getDrawable(R.drawable.options_));
        img_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(v);
            }
        });

        txt_headertitle.setText(R.string.str_map);


        // The header back image goes through onBackPressed, so clearMap runs for both the
        // on-screen and the system back.
        ImageView img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }

    public void showPopup(View v) {

        // The popup is anchored to the tapped view and filled from the new_main menu resource.
        PopupMenu popup = new PopupMenu(FullMap_Activity.this, v);
        popup.getMenuInflater().inflate(R.menu.new_main, popup.getMenu());

        //adding click listener
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // googleMap stays null until onMapReady; an item chosen before then does nothing.
                if (googleMap == null) {
                    return false;
                }
                // Only the three map-type items act, and any other item leaves the map as it is.
                // Every path returns false, so the click is reported as not consumed.
                if (item.getItemId() == R.id.map_NormalMap) {
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    Log.e("MAP_TYPE_NORMAL", "MAP_TYPE_NORMAL");
                } else if (item.getItemId() == R.id.map_Satellite) {
                    googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    Log.e("MAP_TYPE_NORMAL", "MAP_TYPE_NORMAL");
                } else if (item.getItemId() == R.id.map_Hybrid) {
                    googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                    Log.e("MAP_TYPE_NORMAL", "MAP_TYPE_NORMAL");
                }


                return false;
            }
        });
        //displaying the popup
        popup.show();

    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is kept in a field so showPopup and clearMap can use it. Both check it for null,
        // since it stays unset until this callback runs.
        this.googleMap = googleMap;
        try {
            Log.e("locationArrayList", ""+locationArrayList.size());
            // Drawing starts here because every marker, polyline and camera call needs the map
            // instance. Failures are only logged.
            drawLineOnMap();
        } catch (SecurityException e) {
            Log.e("Exception", "" + e.toString());
        } catch (Exception e) {
            Log.e("Exception", "" + e.toString());
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed() has started finishing the activity, and removes the
        // drawn overlays from the map.
        clearMap();
    }

    private void clearMap() {
        try {
            // Clears markers and polylines only when a path was loaded and the map has been
            // delivered. Any exception is ignored.
            if (locationArrayList != null && locationArrayList.size() > 0) {
                if (googleMap != null) {
                    googleMap.clear();
                }
            }
        } catch (Exception ex) {

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();

    }


    /**
     * Holds only the most recently added segment. Earlier segments are removed by
     * googleMap.clear(), not through this field.
     */
    private Polyline line;

    /**
     * Draws the whole path: it clears the map, places the start and end markers, then adds one
     * two-point polyline per point, from the previous point to that point, colored by the speed
     * band for the current unit, and finally schedules the camera fit. With an empty list it does
     * nothing. An exception is logged, and drawing stops where it failed.
     */
    private void drawLineOnMap() {
        try {
            if (locationArrayList != null && locationArrayList.size() > 0) {
                if (locationArrayList != null) {
                    googleMap.clear();
                    if (line != null) {
                        line.remove();
                    }
                    // Centers the camera on the first point at zoom 17 as an immediate view.
                    // set_fit replaces this view once the map has loaded.
                    LatLng latLng = new LatLng(locationArrayList.get(0).latitude, locationArrayList.get(0).longitude);
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f));
                    // The green marker marks the start. With a single point, the start and end
                    // markers sit at the same position.
                    googleMap.addMarker(new MarkerOptions()
                            .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))
                            .position(new LatLng(locationArrayList.get(0).latitude, locationArrayList.get(0).longitude)));


                    googleMap.addMarker(new MarkerOptions()
                            .position(new LatLng(locationArrayList.get(locationArrayList.size() - 1).latitude, locationArrayList.get(locationArrayList.size() - 1).longitude)));

                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f));


                    // Each segment is colored by the speed recorded at its end point, using per-unit thresholds
                    for (int i = 0; i < locationArrayList.size(); i++) {
                        // A Location with an empty provider name serves only to hold the
                        // coordinates of this point.
                        Location location = new Location("");
                        location.setLatitude(locationArrayList.get(i).latitude);
                        location.setLongitude(locationArrayList.get(i).longitude);
                        new_location = location;
                        // When old_location is null, as on the first point of the first drawing,
                        // it takes this same point, so the first segment has zero length.
                        if (old_location == null) {
                            old_location = location;
                        }
                        // Indexes the speed list by the point index. A point with no recorded
                        // speed (a shorter list, or no speed extra at all) is drawn as speed 0.
                        float speed = i < SpeedArrayList.size() ? SpeedArrayList.get(i) : 0f;
                        // The converted value is used only by the unit 2 bands. The factor comes
                        // from ConstantData.
                        float miile_Conver = (float) (speed * ConstantData.mile_converter);

                        // Unit 1 bands the raw speed at 20, 40, 70, 120 and 360. For example, 45
                        // falls in 40 to under 70 and gets therty_to_sixty. Any value outside 0 to
                        // 360, including a negative or NaN, fails every comparison and reaches the
                        // final else with the top color, so unit 1 draws a segment for every
                        // point.
                        if (currentUnit == 1) {
                            if (speed >= 0 && speed < 20) {
                                line = googleMap.addPolyline(new PolylineOptions()
                                        .add(new LatLng(new_location.getLatitude(), new_location.getLongitude()),
                                                new LatLng(old_location.getLatitude(), old_location.getLongitude()))
                                        .width(15)
                                        .color(getResources().getColor(R.color.zero_to_ten))
                                        .geodesic(true));

                            } else if (speed >= 20 && speed < 40) {
                                line = googleMap.addPolyline(new PolylineOptions()
                                        .add(new LatLng(new_location.getLatitude(), new_location.getLongitude()),
                                                new LatLng(old_location.getLatitude(), old_location.getLongitude()))
                                        .width(15)
                                        .color(getResources().getColor(R.color.ten_to_therty))
                                        .geodesic(true));

                            } else if (speed >= 40 && speed < 70) {
                                line = googleMap.addPolyline(new PolylineOptions()
                                        .add(new LatLng(new_location.getLatitude(), new_location.getLongitude()),
                                                new LatLng(old_location.getLatitude(), old_location.getLongitude()))
                                        .width(15)
                                        .color(getResources().getColor(R.color.therty_to_sixty))
                                        .geodesic(true));

                            } else if (speed >= 70 && speed < 120) {
                                line = googleMap.addPolyline(new PolylineOptions()
                                        .add(new LatLng(new_location.getLatitude(), new_location.getLongitude()),
                                                new LatLng(old_location.getLatitude(), old_location.getLongitude()))
                                        .width(15)
                                        .color(getResources().getColor(R.color.sixty_to_eighty))
                                        .geodesic(true));

                            } else if (speed >= 120 && speed <= 360) {
                                line = googleMap.addPolyline(new PolylineOptions()
                                        .add(new LatLng(new_location.getLatitude(), new_location.getLongitude()),
                                                new LatLng(old_location.getLatitude(), old_location.getLongitude()))
                                        .width(15)
                                        .color(getResources().getColor(R.color.eighty_to_three_sixty))
                                        .geodesic(true));

                            } else {
                                line = googleMap.addPolyline(new PolylineOptions()
                                        .add(new LatLng(new_location.getLatitude(), new_location.getLongitude()),
                                                new LatLng(old_location.getLatitude(), old_location.getLongitude()))
                                        .width(15)
                                        .color(getResources().getColor(R.color.eighty_to_three_sixty))
                                        .geodesic(true));

                            }

                        } else if (currentUnit == 2) {
                            // Unit 2 bands the converted value at 15, 30, 50, 80 and 180. A value
                            // below 0 or at 180 and above matches no branch, so no segment is
                            // drawn for that point.
                            if (miile_Conver >= 0 && miile_Conver < 15) {
                                line = googleMap.addPolyline(new PolylineOptions()
                                        .add(new LatLng(new_location.getLatitude(), new_location.getLongitude()),
                                                new LatLng(old_location.getLatitude(), old_location.getLongitude()))
                                        .width(15)
                                        .color(getResources().getColor(R.color.zero_to_ten))
                                        .geodesic(true));

                            } else if (miile_Conver >= 15 && miile_Conver < 30) {
                                line = googleMap.addPolyline(new PolylineOptions()
                                        .add(new LatLng(new_location.getLatitude(), new_location.getLongitude()),
                                                new LatLng(old_location.getLatitude(), old_location.getLongitude()))
                                        .width(15)
                                        .color(getResources().getColor(R.color.ten_to_therty))
                                        .geodesic(true));

                            } else if (miile_Conver >= 30 && miile_Conver < 50) {
                                line = googleMap.addPolyline(new PolylineOptions()
                                        .add(new LatLng(new_location.getLatitude(), new_location.getLongitude()),
                                                new LatLng(old_location.getLatitude(), old_location.getLongitude()))
                                        .width(15)
                                        .color(getResources().getColor(R.color.therty_to_sixty))
                                        .geodesic(true));

                            } else if (miile_Conver >= 50 && miile_Conver < 80) {
                                line = googleMap.addPolyline(new PolylineOptions()
                                        .add(new LatLng(new_location.getLatitude(), new_location.getLongitude()),
                                                new LatLng(old_location.getLatitude(), old_location.getLongitude()))
                                        .width(15)
                                        .color(getResources().getColor(R.color.sixty_to_eighty))
                                        .geodesic(true));

                            } else if (miile_Conver >= 80 && miile_Conver < 180) {
                                line = googleMap.addPolyline(new PolylineOptions()
                                        .add(new LatLng(new_location.getLatitude(), new_location.getLongitude()),
                                                new LatLng(old_location.getLatitude(), old_location.getLongitude()))
                                        .width(15)
                                        .color(getResources().getColor(R.color.eighty_to_three_sixty))
                                        .geodesic(true));

                            }
                        } else if (currentUnit == 3) {
                            // Unit 3 bands the raw speed at 10, 20, 40, 70 and 240. For example,
                            // 250 matches no branch and gets no segment, yet the next segment
                            // still starts from that point.
                            if (speed >= 0 && speed < 10) {
                                line = googleMap.addPolyline(new PolylineOptions()
                                        .add(new LatLng(new_location.getLatitude(), new_location.getLongitude()),
                                                new LatLng(old_location.getLatitude(), old_location.getLongitude()))
                                        .width(15)
                                        .color(getResources().getColor(R.color.zero_to_ten))
                                        .geodesic(true));

                            } else if (speed >= 10 && speed < 20) {
                                line = googleMap.addPolyline(new PolylineOptions()
                                        .add(new LatLng(new_location.getLatitude(), new_location.getLongitude()),
                                                new LatLng(old_location.getLatitude(), old_location.getLongitude()))
                                        .width(15)
                                        .color(getResources().getColor(R.color.ten_to_therty))
                                        .geodesic(true));

                            } else if (speed >= 20 && speed < 40) {
                                line = googleMap.addPolyline(new PolylineOptions()
                                        .add(new LatLng(new_location.getLatitude(), new_location.getLongitude()),
                                                new LatLng(old_location.getLatitude(), old_location.getLongitude()))
                                        .width(15)
                                        .color(getResources().getColor(R.color.therty_to_sixty))
                                        .geodesic(true));

                            } else if (speed >= 40 && speed < 70) {
                                line = googleMap.addPolyline(new PolylineOptions()
                                        .add(new LatLng(new_location.getLatitude(), new_location.getLongitude()),
                                                new LatLng(old_location.getLatitude(), old_location.getLongitude()))
                                        .width(15)
                                        .color(getResources().getColor(R.color.sixty_to_eighty))
                                        .geodesic(true));

                            } else if (speed >= 70 && speed < 240) {
                                line = googleMap.addPolyline(new PolylineOptions()
                                        .add(new LatLng(new_location.getLatitude(), new_location.getLongitude()),
                                                new LatLng(old_location.getLatitude(), old_location.getLongitude()))
                                        .width(15)
                                        .color(getResources().getColor(R.color.eighty_to_three_sixty))
                                        .geodesic(true));

                            }
                        }

                        // The segment start moves on to this point even when no segment was drawn
                        // for it, so the path stays continuous between neighbouring points.
                        old_location = new_location;


                    }

                }
                // Runs after all segments are added, so the final camera view covers the complete
                // path.
                set_fit();

            }

        } catch (Exception ex) {
            Log.e("showing Poly Line: ", ex.toString());
        }
    }

    /**
     * Collects the bounds of every point and defers the camera move to the map-loaded callback,
     * since newLatLngBounds needs the map view to have its size. The 200 pixel padding keeps the
     * path away from the edges. A single point gives bounds of zero size around that point.
     */
    private void set_fit() {
        if (locationArrayList != null && locationArrayList.size() > 0) {
            final LatLngBounds.Builder bounds = new LatLngBounds.Builder();
            for (int i = 0; i < locationArrayList.size(); i++) {
                bounds.include(new LatLng(locationArrayList.get(i).latitude, locationArrayList.get(i).longitude));
            }
            final LatLngBounds pathBounds = bounds.build();
            googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(pathBounds, 200));
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Hides the ad container when Ad_Remove_Flag is true and otherwise leaves the visibility from
     * the layout. It must run after the flag is read, as onCreate does. Any exception is logged.
     */
    public void setadMob() {
        try {
            if (Ad_Remove_Flag) {
                mAdView.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Log.e("setadMob ", " Exception" + ex.toString());
        }
    }


}
