/*
 * Shows a Google Map centred on the device's last known position, with live speed and distance
 * read-outs and a row of place-category tiles that open DealerActivity. ConstantData's static
 * currentLocation and gps_SharedPreference are the shared state: onCreate seeds the location if it
 * is absent, and onMapReady and MapListener save it as text under last_latitude and
 * last_longitude. onCreate applies the chosen language, reads the unit and parking settings, and
 * asks for the map asynchronously. onResume creates the GPSTracker that every tile click relies
 * on. A tile click either starts DealerActivity directly or goes through the reward popup and its
 * result.
 */
package com.velmebex.tachometer.speedometer.Activities.Map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.velmebex.tachometer.speedometer.Activities.RewardAddPOPUPActivity;
import com.velmebex.tachometer.speedometer.Data.ConstantData;
import com.velmebex.tachometer.speedometer.Helpers.GPSTracker;
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference;
import com.velmebex.tachometer.speedometer.R;

import java.util.ArrayList;
import java.util.Locale;

public class Map_Activity_new extends AppCompatActivity implements OnMapReadyCallback, View.OnClickListener {
    private int page;
    private String title;
    private Menu menu_2;
    private MenuItem settingsItem;
    private TextView txt_headertitle_close, txtCurrentSpeed,
            txtDistance, txtCurrentSpeedValue, txtDistanceValue, txtClose;
    private Button txt_get_loc;
    private ImageView img_reset, img_back, img_my_car, img_rentcar, img_parking, img_taxistand, img_fuel, img_dealer,
            img_repair, img_carwash;
    /**
     * 2 selects miles and mph in DataUpdateReceiver; 1, the default, and any other value select
     * kilometres and km/h.
     */
    private int currentUnit = 1;
    private LinearLayout linearCurrentSpeed, ll_car_title, ll_rentcar, ll_parking,
            ll_taxistand, ll_fuel, ll_dealer, ll_repair, ll_carwash;
    private GoogleMap googleMap;
    private Polyline line;
    private ArrayList<Location> locationArrayList = new ArrayList<>();
    /**
     * Read from the "Tracking_Array" intent extra, with 0 when the extra is absent.
     */
    private int historyId = 0;
    private FrameLayout ll_map;
    private float speed_km = 0, speed_miles = 0;
    private Location new_location = null, old_location = null;
    /**
     * When true, onMapReady leaves the blue my-location layer off.
     */
    private boolean isTrackingRunning;
    private boolean is_checked_map;
    private SharedPreferences sharedPreference;
    private String str_lat = "", str_long = "";
    private LinearLayout medium_rectangle_view, ll_native_ads_main;
    private boolean Ad_Remove_Flag;

    public static Map_Activity_new newInstance(int page, String title) {
        Map_Activity_new instance = new Map_Activity_new();
        Bundle args = new Bundle();
        args.putInt("someInt", page);
        args.putString("someTitle", title);
        return instance;
    }

    private LinearLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_new);

        // The shared preference helper must be set before the flag is read, because onMapReady and
        // MapListener later write through the same static.
        ConstantData.gps_SharedPreference = SharedPreference.getInstance(Map_Activity_new.this);
        Ad_Remove_Flag = ConstantData.gps_SharedPreference.getBoolean("Ad_Remove_Count", false);
        initWidget();
        // Any failure here, such as a stored index outside the code array, is swallowed and leaves
        // the device language in place.
        try {
            ConstantData.gps_SharedPreference = SharedPreference.getInstance(Map_Activity_new.this);
            ConstantData.get_language(Map_Activity_new.this);
            // Index 3 is the default position in the array returned by get_language_code.
            int languageIndex = ConstantData.gps_SharedPreference.getInt("KEY_Language_Index", 3);
            String[] languageCodes = ConstantData.get_language_code(Map_Activity_new.this);
            // This runs after setContentView and initWidget, so text already inflated keeps the
            // old language, while getString calls made later, such as the header title below and
            // the receiver's unit labels, use the new one.
            language_chnages_method(languageCodes[languageIndex]);
        } catch (Exception ex) {

        }

        Ad_Remove_Flag = ConstantData.gps_SharedPreference.getBoolean("Ad_Remove_Count", false);

        img_back.setVisibility(View.VISIBLE);
        ll_dealer.setOnClickListener(this);
        ll_repair.setOnClickListener(this);
        ll_rentcar.setOnClickListener(this);
        ll_parking.setOnClickListener(this);
        ll_fuel.setOnClickListener(this);
        ll_taxistand.setOnClickListener(this);
        ll_carwash.setOnClickListener(this);

        img_dealer.setOnClickListener(this);
        img_repair.setOnClickListener(this);
        img_rentcar.setOnClickListener(this);
        img_parking.setOnClickListener(this);
        img_fuel.setOnClickListener(this);
        img_taxistand.setOnClickListener(this);
        img_carwash.setOnClickListener(this);
        img_carwash.setOnClickListener(this);

        // "PREF_SpeedoMeter" is also the file of ConstantData.gps_SharedPreference, where the
        // settings keep the unit under "km_mile". The parking coordinates are null when never
        // saved, not the empty-string defaults of the fields.
        sharedPreference = getSharedPreferences("PREF_SpeedoMeter", Context.MODE_PRIVATE);
        currentUnit = sharedPreference.getInt("km_mile", 1);
        isTrackingRunning = sharedPreference.getBoolean("IsTracking_Running", false);
        str_lat = sharedPreference.getString("car_parking_lat", null);
        str_long = sharedPreference.getString("car_parking_long", null);

        // Set after the language change so the title comes from the localised resources.
        txt_headertitle_close.setText("" + getResources().getString(R.string.str_map));

        try {
            SupportMapFragment mapFragment = ((SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.map));

            // onMapReady is called later, on the main thread, once the map is ready; until then
            // googleMap stays null and the map-type menu does nothing.
            mapFragment.getMapAsync(Map_Activity_new.this);

            // Sits in the same try as the fragment lookup, so if the fragment is missing and the
            // lookup throws, historyId stays 0.
            historyId = getIntent().getIntExtra("Tracking_Array", 0);
        } catch (Exception ex) {
            Log.e("Exception", ex.toString());
        }

        // Seeds ConstantData.currentLocation only when no other screen has set it. It tries the
        // last GPS fix first, then the last network fix. Only when both are null does it ask for
        // live GPS updates, at most every 2000 ms and 20 m, and MapListener stops them after the
        // first fix, or onDestroy when none came.
        try {
            if (ConstantData.currentLocation == null) {
                locManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                if (locManager != null) {
                    try {
                        Location loc = locManager
                                .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        if (loc != null) {
                            ConstantData.currentLocation = loc;
                        } else {
                            loc = locManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                            if (loc != null)
                                ConstantData.currentLocation = loc;
                            else {
                                locManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                                        2000, 20, mapListener = new MapListener());
                                Log.d("GPS Enabled", "GPS Enabled");

                            }
                        }

                    } catch (SecurityException ex) {

                    }
                }
            }
        } catch (Exception ex) {

        }

        // The header's action button opens the map-type menu.
        img_reset.setVisibility(View.VISIBLE);
        img_reset.setImageResource(R.drawable.options_);
        img_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(v);
            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }



    /**
     * init widget
     */
    @SuppressLint("NewApi")
    public void initWidget() {
        medium_rectangle_view = (LinearLayout) findViewById(R.id.medium_rectangle_view);
        ll_native_ads_main = (LinearLayout) findViewById(R.id.ll_native_ads_main);
        linearCurrentSpeed = (LinearLayout) findViewById(R.id.linearCurrentSpeed);
        txtCurrentSpeed = (TextView) findViewById(R.id.txtCurrentSpeed);
        txtDistance = (TextView) findViewById(R.id.txtDistance);
        txtCurrentSpeedValue = (TextView) findViewById(R.id.txtCurrentSpeedValue);
        txtDistanceValue = (TextView) findViewById(R.id.txtDistanceValue);
        txt_headertitle_close = (TextView) findViewById(R.id.txt_headertitle);

        ll_car_title = (LinearLayout) findViewById(R.id.ll_car_title);
        ll_map = (FrameLayout) findViewById(R.id.ll_map);
        img_reset = (ImageView) findViewById(R.id.img_reset);
        img_back = (ImageView) findViewById(R.id.img_back);

        ll_dealer = (LinearLayout) findViewById(R.id.ll_dealer);
        ll_repair = (LinearLayout) findViewById(R.id.ll_repair);
        ll_rentcar = (LinearLayout) findViewById(R.id.ll_rentcar);
        ll_parking = (LinearLayout) findViewById(R.id.ll_parking);
        ll_fuel = (LinearLayout) findViewById(R.id.ll_fuel);
        ll_taxistand = (LinearLayout) findViewById(R.id.ll_taxistand);
        ll_carwash = (LinearLayout) findViewById(R.id.ll_carwash);

        img_dealer = (ImageView) findViewById(R.id.img_dealer);
        img_repair = (ImageView) findViewById(R.id.img_repair);
        img_rentcar = (ImageView) findViewById(R.id.img_rentcar);
        img_parking = (ImageView) findViewById(R.id.img_parking);
        img_fuel = (ImageView) findViewById(R.id.img_fuel);
        img_taxistand = (ImageView) findViewById(R.id.img_taxistand);
        img_carwash = (ImageView) findViewById(R.id.img_carwash);
        img_carwash = (ImageView) findViewById(R.id.img_carwash);
    }

    /**
     * Inflates the map-type menu anchored at the tapped header button; each choice is handled only
     * once the map exists.
     */
    public void showPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.new_main, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each of the three known items switches the map type and returns true to mark the
                // click as handled; any other item returns false and changes nothing.
                if (item.getItemId() == R.id.map_NormalMap) {
                    try {
                        if (googleMap != null) {
                            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                        }
                    } catch (Exception ignored) {
                    }
                    return true;
                } else if (item.getItemId() == R.id.map_Satellite) {
                    try {
                        if (googleMap != null) {
                            googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                        }
                    } catch (Exception ignored) {
                    }
                    return true;
                } else if (item.getItemId() == R.id.map_Hybrid) {
                    try {
                        if (googleMap != null) {
                            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                        }
                    } catch (Exception ignored) {
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        popup.show();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Keeps the map for later use, centres the camera on the shared location at zoom 17 and
        // saves that location, then hands over to drawLineOnMap for markers or the my-location
        // layer.
        if (googleMap != null) {
            this.googleMap = googleMap;

            try {
                if (ConstantData.currentLocation != null) {
                    // Stored as decimal strings in the shared preferences, the same keys
                    // MapListener writes when a live fix arrives.
                    ConstantData.gps_SharedPreference.putString("last_latitude", String.valueOf(ConstantData.currentLocation.getLatitude()));
                    ConstantData.gps_SharedPreference.putString("last_longitude", String.valueOf(ConstantData.currentLocation.getLongitude()));
                    LatLng latLng = new LatLng(ConstantData.currentLocation.getLatitude(),
                            ConstantData.currentLocation.getLongitude());
                    this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17.0f));

                    // setMyLocationEnabled throws a SecurityException without location permission;
                    // the empty catch below absorbs it, and the map still gets drawLineOnMap.
                    if (!isTrackingRunning)
                        this.googleMap.setMyLocationEnabled(true);
                }
            } catch (Exception ex) {
            }
            // Called even when there is no shared location, so the permission check in
            // drawLineOnMap can still turn on the my-location layer.
            drawLineOnMap();
        }

    }

    /**
     * Removes the polyline and every marker from the map, but only when the location list holds at
     * least one fix; with an empty list the map is left as it is.
     */
    private void clearMap() {
        try {
            if (locationArrayList != null && locationArrayList.size() > 0) {

                if (line != null)
                    line.remove();

                if (googleMap != null) {

                    googleMap.clear();
                }
            }
        } catch (Exception exp) {

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        gps = new GPSTracker(Map_Activity_new.this);
        // Read again here so a unit changed on a settings screen takes effect when the user
        // returns.
        currentUnit = sharedPreference.getInt("km_mile", 1);
        // Speed updates reach the read-outs only while the screen is in front.
        registerReceiver(dataUpdateReceiver, new IntentFilter("RefreshData"));
    }

    @Override
    public void onPause() {
        // Must pair with the registerReceiver in onResume; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(dataUpdateReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // mapListener is set only when onCreate asked for live GPS updates, and locManager was
        // assigned in that same branch, so it is not null here.
        if (mapListener != null) {
            locManager.removeUpdates(mapListener);
        }
        super.onDestroy();
    }

    /**
     * Kept for the life of this screen and not reset in onResume, so the shown distance adds up
     * every broadcast received while in front; broadcasts sent while paused are not counted.
     */
    private double distance_km = 0;
    private final DataUpdateReceiver dataUpdateReceiver = new DataUpdateReceiver();

    /**
     * Shows the speed of each fix the location service reports and the distance covered since
     * this screen opened, in km/h and km, or in mph and miles when the unit is 2.
     */
    private class DataUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // SPEED arrives in metres per second and 3.6 turns it into km/h, for example 10 m/s
            // gives 36 km/h, shown as "36.00 km/h".
            speed_km = intent.getFloatExtra("SPEED", 0f) * 3.6f;
            speed_miles = (float) (speed_km * ConstantData.mile_converter);
            // Each broadcast's DISTANCE is added to the running total, which is shown as
            // kilometres.
            distance_km += intent.getDoubleExtra("DISTANCE", 0.0);
            // String.format uses the default locale, which language_chnages_method set, so the
            // decimal separator follows the chosen language, for example "36,00" in a locale that
            // uses a comma.
            if (currentUnit == 2) {
                txtCurrentSpeedValue.setText(String.format("%.2f", speed_miles) + " " + getString(R.string.mph));
                txtDistanceValue.setText(String.format("%.2f", distance_km * ConstantData.mile_converter) + " " + getString(R.string.str_mile));
            } else {
                txtCurrentSpeedValue.setText(String.format("%.2f", speed_km) + " " + getString(R.string.km_h));
                txtDistanceValue.setText(String.format("%.2f", distance_km) + " " + getString(R.string.str_km));
            }
        }
    }

    /**
     * Shows the car title row and back button, hides the header text, and sets the map frame to
     * full width and 230 dp high.
     */
    public void onBack_close(View view) {
        ll_car_title.setVisibility(View.VISIBLE);
        img_back.setVisibility(View.VISIBLE);
        txt_headertitle_close.setVisibility(View.GONE);
        // On a 480 dpi screen this gives 230 × 3 = 690 pixels.
        final float scale = convertDpToPixel(230, Map_Activity_new.this);
        ll_map.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                (int) (scale)));
    }

    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // 160 dpi is the baseline where one dp equals one pixel, so the factor is densityDpi /
        // 160, for example 320 dpi gives 2.
        return dp * (metrics.densityDpi / 160f);
    }

    /**
     * Created in onResume, and again in onActivityResult; tile clicks reach call_DealerActivity
     * only while the screen is resumed, after it exists.
     */
    GPSTracker gps;

    /**
     * These indices must match the index_type values that DealerActivity expects. A tile's icon
     * takes its own clicks, so it opens the same place type as its row.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_dealer || view.getId() == R.id.img_dealer) {
            call_DealerActivity(0);
        } else if (view.getId() == R.id.ll_repair || view.getId() == R.id.img_repair) {
            call_DealerActivity(1);
        } else if (view.getId() == R.id.ll_rentcar || view.getId() == R.id.img_rentcar) {
            call_DealerActivity(2);
        } else if (view.getId() == R.id.ll_carwash || view.getId() == R.id.img_carwash) {
            call_DealerActivity(3);
        } else if (view.getId() == R.id.ll_parking || view.getId() == R.id.img_parking) {
            call_DealerActivity(4);
        } else if (view.getId() == R.id.ll_fuel || view.getId() == R.id.img_fuel) {
            call_DealerActivity(5);
        } else if (view.getId() == R.id.ll_taxistand || view.getId() == R.id.img_taxistand) {
            call_DealerActivity(6);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("onActivityResult resultCode : ", resultCode + "");
        Log.e("onActivityResult requestCode : ", requestCode + "");
        // Only a RESULT_OK reply from the reward popup, carrying extras, leads on to
        // DealerActivity; a cancelled popup or a reply with no data opens nothing.
        if (requestCode == ConstantData.Reward_Add_POPUP) {
            if (resultCode == RESULT_OK) {
                Bundle extras = null;
                if (data != null)
                    extras = data.getExtras();
                if (extras != null) {
                    // The popup returns the index it was started with; if the key is missing,
                    // getInt gives 0, which opens the dealer category.
                    int mIndex_value = extras.getInt("index_value");
                    Intent dealerIntent = new Intent(Map_Activity_new.this, DealerActivity.class);
                    // A screen recreated while the popup was open gets the result before onResume
                    // creates gps, so the position is read afresh here.
                    gps = new GPSTracker(Map_Activity_new.this);
                    dealerIntent.putExtra("latitude", gps.getLatitude());
                    dealerIntent.putExtra("longitude", gps.getLongitude());
                    dealerIntent.putExtra("index_type", mIndex_value);
                    startActivity(dealerIntent);
                }
            }
        }
    }

    /**
     * Needs gps from onResume. When no location can be had, it shows the tracker's settings prompt
     * instead of opening anything.
     */
    public void call_DealerActivity(int mIndex_value) {
        if (gps.canGetLocation()) {
            // Without ad removal, the index travels to the reward popup in a bundle and comes back
            // in onActivityResult, which opens DealerActivity with a fresh position. With ad
            // removal it opens DealerActivity at once.
            if (!Ad_Remove_Flag) {
                Bundle bundle = new Bundle();
                bundle.putInt("index_value", mIndex_value);
                Intent adsPopUpIntent = new Intent(Map_Activity_new.this, RewardAddPOPUPActivity.class);
                adsPopUpIntent.putExtras(bundle);
                startActivityForResult(adsPopUpIntent, ConstantData.Reward_Add_POPUP);
            } else {
                Intent i = new Intent(Map_Activity_new.this, DealerActivity.class);
                i.putExtra("latitude", gps.getLatitude());
                i.putExtra("longitude", gps.getLongitude());
                i.putExtra("index_type", mIndex_value);
                startActivity(i);
            }
        } else {
            gps.showSettingsAlert();
        }
    }



    /**
     * With recorded fixes it clears the map and puts a green marker on the first fix and a red one
     * on the last, centred on the start. With none it only turns on the my-location layer, and
     * only if fine or coarse location permission is granted.
     */
    private void drawLineOnMap() {

        try {
            if (locationArrayList != null && locationArrayList.size() > 0) {
                if (locationArrayList != null) {
                    try {
                        if (googleMap != null) {
                            // Clearing first stops markers from an earlier call from piling up on
                            // the map.
                            googleMap.clear();
                        }
                    } catch (Exception ex) {
                        Log.e("drawLineOnMap googleMap.clear: ", ex.toString());
                    }
                    try {

                        if (line != null)
                            line.remove();
                    } catch (Exception ex) {
                        Log.e("drawLineOnMap line.clear: ", ex.toString());
                    }
                    try {

                        if (googleMap != null) {
                            LatLng startPoint = new LatLng(locationArrayList.get(0)
                                    .getLatitude(), locationArrayList.get(0).getLongitude());
                            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(startPoint, 17.0f));

                            // Neither marker is kept; they stay on the map until the next clear.
                            Marker mMarker_start = googleMap
                                    .addMarker(new MarkerOptions()
                                            .icon(BitmapDescriptorFactory
                                                    .defaultMarker(BitmapDescriptorFactory.HUE_GREEN))
                                            .position(
                                                    new LatLng(locationArrayList.get(0)
                                                            .getLatitude(), locationArrayList.get(0)
                                                            .getLongitude())
                                            ));
                            Marker mMarker_end = googleMap
                                    .addMarker(new MarkerOptions()
                                            .icon(BitmapDescriptorFactory
                                                    .defaultMarker(BitmapDescriptorFactory.HUE_RED))
                                            .position(
                                                    new LatLng(locationArrayList.get(locationArrayList.size() - 1)
                                                            .getLatitude(), locationArrayList.get(locationArrayList.size() - 1)
                                                            .getLongitude())
                                            ));
                            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(startPoint, 17.0f));
                        }
                    } catch (Exception ex) {

                        Log.e("Exception addMarker: ", ex.toString());
                    }
                }

            } else {
                // Returns with the layer off when neither permission is granted, since enabling it
                // without one throws a SecurityException.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                googleMap.setMyLocationEnabled(true);
            }

        } catch (Exception ex) {

            Log.e("Exception showing Poly Line: ", ex.toString());
        }
    }

    /**
     * Sets the JVM default locale and updates this activity's resource configuration so later
     * string lookups use the given language code; any failure is logged and ignored.
     */
    private void language_chnages_method(String languageCode) {
        try {
            Log.i("Default Locale: ", languageCode);
            // A code the platform does not know still builds a Locale; resource lookup then falls
            // back to the default strings.
            Locale locale = new Locale(languageCode);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        } catch (Exception ex) {
            Log.e("DeviceID:- Error", ex.toString());
        }
    }

    public  void Map_fragment_data(float max_speed_km, float avg_speed_km, double distance_km) {

    }

    /**
     * Assigned only on the onCreate path where the shared location was null.
     */
    private LocationManager locManager;
    private MapListener mapListener;

    /**
     * Fills ConstantData.currentLocation from the first live GPS fix and then stops listening, so
     * it delivers at most one location.
     */
    public class MapListener implements LocationListener {

        @Override
        public void onLocationChanged(Location loc) {
            if (loc != null) {
                try {
                    // Only this shared static is updated; the map already shown is not re-centred
                    // on the new fix.
                    ConstantData.currentLocation = loc;

                    ConstantData.gps_SharedPreference.putString("last_latitude", String.valueOf(ConstantData.currentLocation.getLatitude()));
                    ConstantData.gps_SharedPreference.putString("last_longitude", String.valueOf(ConstantData.currentLocation.getLongitude()));

                    // Removing itself after the first fix makes the request a one-shot, so no
                    // further updates arrive even while the screen stays open.
                    locManager.removeUpdates(this);

                } catch (SecurityException ex) {
                    Log.e("onLocationChanged", ex.toString());
                } catch (Exception ex) {
                    Log.e("onLocationChanged", ex.toString());
                }
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }

}
