package com.velmebex.tachometer.speedometer.augmented_reality.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.velmebex.tachometer.speedometer.API.APIClient;
import com.velmebex.tachometer.speedometer.Activities.Map.DealerActivity;
import com.velmebex.tachometer.speedometer.Adapters.DealerDataAdapter;
import com.velmebex.tachometer.speedometer.Data.ConstantData;
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference;
import com.velmebex.tachometer.speedometer.Interface.APIInterface;
import com.velmebex.tachometer.speedometer.R;
import com.velmebex.tachometer.speedometer.models.Car;
import com.velmebex.tachometer.speedometer.models.Result;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "Live View" of nearby places of one type, started from the place list with the extra
 * "place_type" (a Places type such as "car_repair"). The camera preview fills the area under the
 * header; over it each place in the camera's field of view is labelled with its name and distance,
 * at the horizontal position of its bearing relative to the device's heading. The places are
 * searched as the place list searches them, around the current position.
 */
public class Demo extends AppCompatActivity implements SurfaceHolder.Callback, SensorEventListener, LocationListener {

    /** Horizontal field of view of the camera, in degrees. */
    private static final float FIELD_OF_VIEW = 60f;

    private ImageView img_back, img_reset;
    private TextView txt_headertitle;
    private String place_type;
    private SurfaceView surfaceView;
    private FrameLayout overlay;
    private Camera camera;
    private boolean surfaceReady = false;
    private SensorManager sensorManager;
    private LocationManager locManager;
    private Location position;
    private float heading = 0;
    private boolean searched = false;
    private final ArrayList<Result> places = new ArrayList<>();
    private final ArrayList<TextView> labels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra becomes "", which gives an empty title and searches with an empty type.
        place_type = getIntent().getStringExtra("place_type");
        if (place_type == null) {
            place_type = "";
        }
        // This makes sure ConstantData.gps_SharedPreference is set for code that reads it while
        // this screen is open.
        if (ConstantData.gps_SharedPreference == null) {
            ConstantData.gps_SharedPreference = SharedPreference.getInstance(this);
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // The header is attached to root, so the findViewById calls below find its views.
        getLayoutInflater().inflate(R.layout.header, root, true);

        // The camera preview, with the place labels over it. Without a camera it stays black.
        FrameLayout preview = new FrameLayout(this);
        preview.setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(this);
        surfaceView.getHolder().addCallback(this);
        preview.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        overlay = new FrameLayout(this);
        preview.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Height 0 with weight 1 gives the preview all the height left after the header and the
        // title.
        root.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        TextView txt_place_type = new TextView(this);
        txt_place_type.setText(getPlaceTypeTitle(place_type));
        txt_place_type.setGravity(Gravity.CENTER);
        // 16 dp converted to pixels. At density 2 this is 32 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        txt_place_type.setPadding(padding, padding, padding, padding);
        root.addView(txt_place_type, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        img_back = findViewById(R.id.img_back);
        img_reset = findViewById(R.id.img_reset);
        txt_headertitle = findViewById(R.id.txt_headertitle);
        txt_headertitle.setText("" + getResources().getString(R.string.Live_View));
        img_reset.setVisibility(View.INVISIBLE);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        locManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The position another screen or the location service last had, until a fix comes.
        if (ConstantData.currentLocation != null) {
            // Starts the search with the last known position, without waiting for the first GPS
            // fix.
            onLocationChanged(ConstantData.currentLocation);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without camera permission the preview stays black, but labels still work.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            try {
                // Camera.open returns null when there is no back camera and throws when the camera
                // is busy. In both cases camera stays null.
                camera = Camera.open();
            } catch (RuntimeException e) {
                Log.e("Demo", "camera: " + e);
            }
            // The surface may not exist yet. Whichever of this call and surfaceCreated runs second
            // starts the preview.
            startPreview();
        }
        Sensor rotation = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        // Without a rotation vector sensor the heading stays 0, so labels are placed as if facing
        // north.
        if (rotation != null) {
            sensorManager.registerListener(this, rotation, SensorManager.SENSOR_DELAY_UI);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // A new fix arrives at most every 2 s and only after 1 m of movement.
            locManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 1, this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is released on every pause so other apps can open it. onResume opens it
        // again.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        sensorManager.unregisterListener(this);
        locManager.removeUpdates(this);
    }

    private void startPreview() {
        if (camera == null || !surfaceReady) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            // The screen is held in portrait (see the manifest), a quarter turn from the sensor.
            camera.setDisplayOrientation(90);
            camera.startPreview();
        } catch (IOException e) {
            Log.e("Demo", "preview: " + e);
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // startPreview will not run again until a new surface is created.
        surfaceReady = false;
    }

    /** The direction the back camera looks in, with the device held upright. */
    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] rotation = new float[9];
        float[] remapped = new float[9];
        float[] orientation = new float[3];
        SensorManager.getRotationMatrixFromVector(rotation, event.values);
        // Remapping X and Z makes the azimuth follow the back camera's direction with the device
        // upright, not its top edge.
        SensorManager.remapCoordinateSystem(rotation, SensorManager.AXIS_X, SensorManager.AXIS_Z, remapped);
        SensorManager.getOrientation(remapped, orientation);
        // orientation[0] is in radians from -π to π, so heading ranges from -180° to 180°.
        heading = (float) Math.toDegrees(orientation[0]);
        // Labels exist only after a search, which needs a position, so updateLabels never runs its
        // loop without one.
        updateLabels();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        position = location;
        // Only the first fix starts a search. Later fixes only move labels, and the places stay
        // those found around that first fix.
        if (!searched) {
            searched = true;
            callData();
        }
        updateLabels();
    }

    /** Searches the places of place_type around the position, as DealerActivity does. */
    private void callData() {
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<Car> call = DealerActivity.searchNearby(Demo.this, apiInterface, position.getLatitude(), position.getLongitude(), place_type);
        call.enqueue(new Callback<Car>() {
            @Override
            public void onResponse(Call<Car> call, Response<Car> response) {
                // A failed or empty answer leaves the overlay empty.
                if (response.body() == null || !response.isSuccessful()) {
                    return;
                }
                for (Result result : response.body().getResults()) {
                    // Places without coordinates get no label, which keeps places and labels
                    // aligned by index.
                    if (result.getGeometry() == null || result.getGeometry().getLocation() == null) {
                        continue;
                    }
                    TextView label = new TextView(Demo.this);
                    label.setTextColor(Color.WHITE);
                    label.setBackgroundColor(0xAA000000);
                    int padding = (int) (6 * getResources().getDisplayMetrics().density);
                    label.setPadding(padding, padding, padding, padding);
                    // Each label has its own row, so labels in the same direction do not cover each other.
                    label.setY(labels.size() * 12 * padding);
                    overlay.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    // Both lists grow together, so index i always pairs a place with its label.
                    places.add(result);
                    labels.add(label);
                }
                updateLabels();
            }

            @Override
            public void onFailure(Call<Car> call, Throwable t) {
                // searched stays true, so a failed search is not retried and the overlay stays
                // empty.
                call.cancel();
            }
        });
    }

    /**
     * Shows each place whose bearing lies within the field of view around the heading, placed
     * across the preview from its left edge (heading - 30°) to its right edge (heading + 30°).
     */
    private void updateLabels() {
        for (int i = 0; i < labels.size(); i++) {
            Result result = places.get(i);
            TextView label = labels.get(i);
            Location place = new Location("");
            place.setLatitude(result.getGeometry().getLocation().getLat());
            place.setLongitude(result.getGeometry().getLocation().getLng());
            // Java's % keeps the sign, so 540 is added before the second % to get a value from
            // -180 to 180. For example, bearing -170 and heading 170 give 20°, meaning 20° to the
            // right.
            float relative = ((position.bearingTo(place) - heading) % 360 + 540) % 360 - 180;
            // Places more than 30° to either side are hidden.
            if (Math.abs(relative) > FIELD_OF_VIEW / 2) {
                label.setVisibility(View.GONE);
                continue;
            }
            label.setText(result.getName() + "\n" + DealerDataAdapter.getDistanceText(this,
                    position.getLatitude(), position.getLongitude(), result));
            // Measuring first gives the width needed for centring before the label has been laid
            // out.
            label.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // For example, relative -15° on a 1080 px overlay gives (-0.25 + 0.5) × 1080 = 270 px,
            // less half the label width.
            label.setX((relative / FIELD_OF_VIEW + 0.5f) * overlay.getWidth() - label.getMeasuredWidth() / 2f);
            label.setVisibility(View.VISIBLE);
        }
    }

    /** "car_repair" becomes "Car Repair". */
    static String getPlaceTypeTitle(String placeType) {
        StringBuilder title = new StringBuilder();
        // Empty words from leading or doubled underscores are skipped, so "" gives "" and
        // "car__wash" gives "Car Wash".
        for (String word : placeType.split("_")) {
            if (word.length() == 0) {
                continue;
            }
            if (title.length() > 0) {
                title.append(' ');
            }
            title.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return title.toString();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
