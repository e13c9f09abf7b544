/*
 * Shows a Google map with a marker for each place passed in as a JSON intent extra, centred on the
 * device's current location. onCreate wires the three map-type labels, builds the location client
 * and parses the extra into the static places list. The map and the location fixes both arrive
 * asynchronously, and updateView redraws every marker and moves the camera only once both are
 * present. The client connects in onStart, requests fused updates once connected or on resume,
 * removes them in onPause and disconnects in onStop.
 */
package com.velmebex.tachometer.speedometer.Activities.Main;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velmebex.tachometer.speedometer.R;
import com.velmebex.tachometer.speedometer.models.Result;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own click listener for the map-type labels, its own Play Services connection
 * callback and its own location listener, so the same instance is passed to each registration and
 * removal.
 */
public class FinderMapActivity extends Activity implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    private static final String LOG_TAG = "InterstitialSample";
    /**
     * Key of the intent extra that onCreate reads the places JSON from.
     */
    public static final String MOSQUE_DATAS = "Mosque_Datas";


    private ActionBar mActionBar;
    private GoogleMap map;
    /**
     * Static, so it is shared by every instance and replaced on each onCreate; updateView reads it
     * on every fix.
     */
    public static List<Result> places;
    /**
     * Zoom level used by both camera calls in updateView.
     */
    private int defaultZoom = 13;

    /**
     * Both start at fixed coordinates and are overwritten with the latest fix on each updateView
     * call.
     */
    static LatLng HAMBURG = new LatLng(53.558, 9.927);
    static LatLng KIEL = new LatLng(53.551, 9.993);
    private ImageView img_back;
    private TextView txt_normal, txt_Satellite, txt_StreetView;

    /**
     * Maps each drawn marker to its index in places, held as a string, and is rebuilt on every
     * redraw.
     */
    private HashMap<Marker, String> placeMarkers;
    private LinearLayout llmap;

    private String str_deviceId_md5;
    private LinearLayout ad_view_container;
    private ConnectivityManager connMgr_mode_list;

    private GoogleApiClient mGoogleApiClient;
    /**
     * Configured once in onCreate and reused for each requestLocationUpdates call.
     */
    private LocationRequest mLocationRequest = new LocationRequest();
    /**
     * Latest fix from onLocationChanged; it is null until the first fix, which is why onMapReady
     * checks it before drawing.
     */
    private Location locationUp;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.map);

        // getMapAsync returns at once and calls onMapReady later, so map stays null for the rest
        // of onCreate.
        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                // A fix that came before the map was ready is drawn now, not at the next fix.
                if (locationUp != null) {
                    updateView();
                }
                // With neither location permission granted, the map keeps its type but gets no
                // my-location layer; no permission is requested here.
                if (ActivityCompat.checkSelfPermission(FinderMapActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(FinderMapActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                    return;


                }

                map.setMyLocationEnabled(true);
            }
        });

        getIntent();
        Toolbar mToolbar = findViewById(R.id.toolbar);

        img_back = (ImageView) mToolbar.findViewById(R.id.img_back);
        txt_normal = (TextView) mToolbar.findViewById(R.id.txt_normal);
        txt_Satellite = (TextView) mToolbar.findViewById(R.id.txt_Satellite);
        txt_StreetView = (TextView) mToolbar.findViewById(R.id.txt_StreetView);
        llmap = (LinearLayout) mToolbar.findViewById(R.id.llmap);

        txt_normal.setOnClickListener(this);
        txt_Satellite.setOnClickListener(this);
        txt_StreetView.setOnClickListener(this);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Built here but connected only in onStart; onConnected then starts the updates.
        mGoogleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
        // Both values are milliseconds: 1,500,000 ms is 25 minutes between requested fixes, and
        // 1,900,000 ms is about 31.7 minutes for the fastest rate.
        mLocationRequest.setInterval(1500000);
        mLocationRequest.setFastestInterval(1900000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        places = new ArrayList<>();
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<Result>>() {
        }.getType();

        // The extra holds a JSON array of Result; when it is missing or empty, places stays
        // an empty list and no markers are drawn.
        String strPlaces = getIntent().getStringExtra(MOSQUE_DATAS);

        if (strPlaces != null && strPlaces.length() > 0) {
            // Replaces the empty list with the parsed one, which may still hold a trailing entry
            // without a name.
            places = gson.fromJson(strPlaces, type);
            if (places != null && places.size() > 0) {
                // Only the last entry is checked: with three parsed entries, index 2 is inspected
                // and removed if its name is null or empty, leaving two.
                String mAdText = places.get(places.size() - 1).getName();

                // Drop a trailing entry that has no name
                if (mAdText == null || mAdText.length() <= 0) {
                    places.remove(places.size() - 1);
                }
            }
        }
        // Runs onClick for the Normal label so the toggles start with Normal highlighted; the map
        // is usually not ready yet, so onMapReady sets the map type itself.
        txt_normal.performClick();
    }

    /**
     * Each branch highlights the tapped label with the primary colour and selected border, resets
     * the other two to white with the unselected border, and sets the matching map type. The
     * StreetView label selects the hybrid type. A tap before the map is ready changes only the
     * styling.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_normal) {
            txt_normal.setTextColor(getResources().getColor(R.color.colorPrimary));
            txt_normal.setBackgroundResource(R.drawable.map_selected_border);
            txt_Satellite.setTextColor(getResources().getColor(R.color.color_white));
            txt_Satellite.setBackgroundResource(R.drawable.map_unselected_border);
            txt_StreetView.setTextColor(getResources().getColor(R.color.color_white));
            txt_StreetView.setBackgroundResource(R.drawable.map_unselected_border);

            if (map != null) {
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }
        } else if (v.getId() == R.id.txt_Satellite) {
            txt_normal.setTextColor(getResources().getColor(R.color.color_white));
            txt_normal.setBackgroundResource(R.drawable.map_unselected_border);
            txt_Satellite.setTextColor(getResources().getColor(R.color.colorPrimary));
            txt_Satellite.setBackgroundResource(R.drawable.map_selected_border);
            txt_StreetView.setTextColor(getResources().getColor(R.color.color_white));
            txt_StreetView.setBackgroundResource(R.drawable.map_unselected_border);

            if (map != null) {
                map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            }
        } else if (v.getId() == R.id.txt_StreetView) {
            txt_normal.setTextColor(getResources().getColor(R.color.color_white));
            txt_normal.setBackgroundResource(R.drawable.map_unselected_border);
            txt_Satellite.setTextColor(getResources().getColor(R.color.color_white));
            txt_Satellite.setBackgroundResource(R.drawable.map_unselected_border);
            txt_StreetView.setTextColor(getResources().getColor(R.color.colorPrimary));
            txt_StreetView.setBackgroundResource(R.drawable.map_selected_border);


            if (map != null) {
                map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            }
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Connecting is asynchronous; the outcome arrives in onConnected or onConnectionFailed.
        mGoogleApiClient.connect();
    }

    /**
     * Set to true and never changed in the code shown, so every successful connection starts
     * location updates.
     */
    boolean requestingLocationUpdate = true;


    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // updateUI has an empty body, so only startLocationUpdate has an effect here.
        updateUI();

        if (requestingLocationUpdate) {
            startLocationUpdate();

        }
    }


    /**
     * Without either permission it returns silently and no fixes arrive. Otherwise this activity
     * is registered as the listener, so fixes go to onLocationChanged.
     */
    private void startLocationUpdate() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);

    }

    private void updateUI() {


    }

    /**
     * Reads the fused provider's cached last fix through the client instead of waiting for an
     * update; it needs a connected client.
     */
    private Location getLocation() {
        return LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
    }


    @Override
    public void onConnectionSuspended(int i) {
        Log.d("result:", "connection has been suspended");
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.d("result:", "not connected with GoogleApiClient");
    }


    /**
     * Paired with onResume: updates stop while the activity is not in the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            stopLocationUpdate();
        } catch (Exception ex) {
            Log.e("Exception", "" + ex.toString());
        }
    }

    private void stopLocationUpdate() {
        try {
            // Passes the same listener instance that was registered, which is how the provider
            // finds the request to remove.
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        } catch (Exception ex) {
            Log.e("Exception", "" + ex.toString());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // By this point onPause has already removed the updates, so only the connection itself
            // is closed.
            mGoogleApiClient.disconnect();
        } catch (Exception ex) {
            Log.e("Exception", "" + ex.toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {


            // On the first resume the client is usually still connecting, so onConnected starts
            // the updates; this check restarts them on later resumes after onPause removed them.
            if (mGoogleApiClient.isConnected()) {
                startLocationUpdate();
            }
        } catch (Exception ex) {
            Log.e("Exception", "" + ex.toString());
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Stored before updateView runs, because updateView reads locationUp directly.
        this.locationUp = location;
        updateView();
    }

    private void updateView() {
        // locationUp is non-null here: onLocationChanged calls this after setting it, and
        // onMapReady only once it is set; calling before the first fix would throw.
        HAMBURG = new LatLng(locationUp.getLatitude(), locationUp.getLongitude());
        KIEL = new LatLng(locationUp.getLatitude(), locationUp.getLongitude());

        // A null list (Gson returns null for the JSON "null" sent before any search answered) is
        // skipped like an empty one.
        if (places != null && places.size() > 0) {

            // Built once per redraw and shared by all markers in the loop below.
            BitmapDescriptor mIcon = getMarkerIconFromDrawable(getResources().getDrawable(R.drawable.ic_marker_red_a400_36dp));

            // The map arrives asynchronously, so a fix received before onMapReady draws nothing
            // here; onMapReady draws it.
            if (map != null) {
                // Clears the previous markers, so each fix redraws the full set instead of
                // stacking duplicates.
                map.clear();

                Marker[] markers = new Marker[places.size()];
                placeMarkers = new HashMap<>();

                int i = 0;
                for (Result place : places) {
                    // Reads coordinates by index i rather than from place; this matches only
                    // while i advances once per loop pass, so keep the increment at the end of the
                    // loop body.
                    LatLng mLatLng = new LatLng(places.get(i).getGeometry().getLocation().getLat(), places.get(i).getGeometry().getLocation().getLng());
                    Log.d("ShowMapActivity", place.toString());
                    markers[i] = map.addMarker(new MarkerOptions()
                            .position(mLatLng)
                            .title(place.getName())
                            .icon(mIcon)
                            .snippet(place.getVicinity()));


                    // The value is the place's index as a string; for example, the third place
                    // maps to "2".
                    placeMarkers.put(markers[i], "" + i);
                    i++;
                }

                // The camera is centred on the device's fix, not on any place, and moves only when
                // there is at least one place.
                LatLng current = new LatLng(locationUp.getLatitude(), locationUp.getLongitude());

                // moveCamera jumps straight to the fix at zoom 13; animateCamera then zooms to
                // that same level over 2000 ms.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(current, defaultZoom));
                map.animateCamera(CameraUpdateFactory.zoomTo(defaultZoom), 2000, null);
            }
        }
    }


    /**
     * Decodes the red marker resource twice. The first copy is drawn through an SRC_ATOP filter
     * that paints its opaque pixels in the given colour, then the second copy is drawn unfiltered
     * at the same origin on top of it.
     */
    private Bitmap changeBitmapColor(int color) {
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_marker_red_a400_36dp);
        Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Bitmap markerBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_marker_red_a400_36dp);
        Bitmap mutableBitmap_accent = Bitmap.createBitmap(markerBitmap.getWidth(), markerBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas_replacement = new Canvas(mutableBitmap_accent);
        Paint paint_replacement = new Paint();
        ColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        paint_replacement.setColorFilter(filter);
        canvas_replacement.drawBitmap(bitmap, 0, 0, paint_replacement);
        canvas_replacement.drawBitmap(markerBitmap, 0, 0, null);

        return mutableBitmap_accent;
    }


    /**
     * Rasterises the drawable at its intrinsic size onto an ARGB_8888 bitmap, because
     * BitmapDescriptorFactory builds marker icons from bitmaps rather than drawables. Setting the
     * bounds first makes the drawable fill the whole bitmap.
     */
    private BitmapDescriptor getMarkerIconFromDrawable(Drawable drawable) {
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home item closes the activity, just like the toolbar's back image.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
