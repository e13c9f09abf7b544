package com.velmebex.tachometer.speedometer.Activities.Main;

import android.app.AlertDialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.FirebaseDatabase;
import com.velmebex.tachometer.speedometer.Data.ConstantData;
import com.velmebex.tachometer.speedometer.Helpers.GPSTracker;
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference;
import com.velmebex.tachometer.speedometer.R;
import com.velmebex.tachometer.speedometer.Services.UnsafeZone_NearBy_ReminderService;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Lets the user report the place where they are as unsafe. The report {user_id, lat, lng} is
 * pushed under "UnSafeZones", where UnsafeZone_NearBy_ReminderService reads every report; places
 * reported by three users become zones that the service warns about, and the service is started
 * once a report is saved.
 */
public class ViewUnsafeZone_Activity extends AppCompatActivity {

    private ImageView img_back, img_reset;
    private TextView txt_headertitle, tv_laocation_name, tv_lat, tv_long, btn_select;
    private double latitude, longitude;
    private boolean hasLocation = false;
    private String locationName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_unsafe_zone_);
        // getReporterId reads and writes through this preference object, so it is set before any
        // report.
        ConstantData.gps_SharedPreference = SharedPreference.getInstance(this);

        img_back = findViewById(R.id.img_back);
        img_reset = findViewById(R.id.img_reset);
        txt_headertitle = findViewById(R.id.txt_headertitle);
        tv_laocation_name = findViewById(R.id.tv_laocation_name);
        tv_lat = findViewById(R.id.tv_lat);
        tv_long = findViewById(R.id.tv_long);
        btn_select = findViewById(R.id.btn_select);

        txt_headertitle.setText("" + getResources().getString(R.string.Unsafe_zone));
        img_reset.setVisibility(View.INVISIBLE);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btn_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addUnsafeZone();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The position is read again on every resume, so one switched on in the location settings
        // shows up on return.
        readCurrentLocation();
    }

    // The live fix kept by LocationService, else the last one the GPS tracker knows.
    private void readCurrentLocation() {
        // Cleared first, so a position from an earlier resume is never reported when none is found
        // now.
        hasLocation = false;
        if (ConstantData.currentLocation != null) {
            latitude = ConstantData.currentLocation.getLatitude();
            longitude = ConstantData.currentLocation.getLongitude();
            hasLocation = true;
        } else {
            GPSTracker gps = new GPSTracker(this);
            // GPSTracker answers (0, 0) while no provider has a last fix.
            if (gps.canGetLocation() && (gps.getLatitude() != 0 || gps.getLongitude() != 0)) {
                latitude = gps.getLatitude();
                longitude = gps.getLongitude();
                hasLocation = true;
            }
        }
        if (hasLocation) {
            locationName = getLocationName(latitude, longitude);
            showLocation(tv_laocation_name, tv_lat, tv_long);
        } else {
            tv_laocation_name.setText("");
            tv_lat.setText("");
            tv_long.setText("");
        }
        // The button only works with a position; addUnsafeZone checks again and offers the
        // location settings.
        btn_select.setEnabled(hasLocation);
    }

    private void showLocation(TextView nameView, TextView latView, TextView lngView) {
        nameView.setText(locationName);
        // Locale.US keeps a decimal point whatever the device language, e.g. 48.858370.
        latView.setText(String.format(Locale.US, "%.6f", latitude));
        lngView.setText(String.format(Locale.US, "%.6f", longitude));
    }

    private String getLocationName(double lat, double lng) {
        try {
            if (Geocoder.isPresent()) {
                // The geocoder may throw without network; every failure falls back to the
                // coordinates below.
                List<Address> addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(lat, lng, 1);
                if (addresses != null && addresses.size() > 0 && addresses.get(0).getAddressLine(0) != null) {
                    return addresses.get(0).getAddressLine(0);
                }
            }
        } catch (Exception e) {
            Log.e("getLocationName", "" + e.toString());
        }
        // Five decimals, e.g. "48.85837, 2.29448".
        return String.format(Locale.US, "%.5f, %.5f", lat, lng);
    }

    private void addUnsafeZone() {
        if (!hasLocation) {
            new GPSTracker(this).showSettingsAlert();
            return;
        }
        // This blocks a second report while the write is pending. Only a failure enables it again;
        // success ends the screen through the dialog.
        btn_select.setEnabled(false);
        // Coordinates are stored as text; the service parses them back.
        Map<String, Object> unsafeZone = new HashMap<>();
        unsafeZone.put("user_id", getReporterId());
        // String.valueOf keeps the full double, not the six decimals shown.
        unsafeZone.put("lat", String.valueOf(latitude));
        unsafeZone.put("lng", String.valueOf(longitude));
        try {
            FirebaseDatabase.getInstance("https://unsafe-zones-db.example").getReference()
                    .child("UnSafeZones").push().setValue(unsafeZone)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void unused) {
                            startUnsafeZoneService();
                            showSuccessDialog();
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            onAddFailed(e);
                        }
                    });
        } catch (Exception e) {
            // Errors thrown while setting up the write end the same way as a failed write.
            onAddFailed(e);
        }
    }

    private void onAddFailed(Exception e) {
        Log.e("addUnsafeZone", "" + e.toString());
        btn_select.setEnabled(true);
        Toast.makeText(this, getResources().getString(R.string.str_connection_error), Toast.LENGTH_SHORT).show();
    }

    // The service tells reports of different users apart by this id: the device id, or a random
    // id kept in the preferences when the device has none.
    private String getReporterId() {
        String userId = null;
        try {
            // ANDROID_ID may be null or empty; an error here also leads to the stored id.
            userId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(userId)) {
            userId = ConstantData.gps_SharedPreference.getString("unsafe_zone_user_id", null);
            if (TextUtils.isEmpty(userId)) {
                userId = UUID.randomUUID().toString();
                // The id is kept so that later reports from this device carry the same id.
                ConstantData.gps_SharedPreference.putString("unsafe_zone_user_id", userId);
            }
        }
        return userId;
    }

    private void startUnsafeZoneService() {
        try {
            Intent serviceIntent = new Intent(this, UnsafeZone_NearBy_ReminderService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android O the service has to call startForeground within a few seconds of
                // this call.
                ContextCompat.startForegroundService(this, serviceIntent);
            } else {
                startService(serviceIntent);
            }
        } catch (Exception e) {
            // A failure to start leaves the saved report in place; only the log records it.
            Log.e("startService", "" + e.toString());
        }
    }

    private void showSuccessDialog() {
        // There is no parent yet; the dialog gives the view its place.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_sucess_unsafe_add_zones, null);
        showLocation((TextView) view.findViewById(R.id.tv_laocation_name),
                (TextView) view.findViewById(R.id.tv_lat), (TextView) view.findViewById(R.id.tv_long));
        // The dialog can't be cancelled: the only way out is the button, which also closes the
        // screen.
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();
        view.findViewById(R.id.btn_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
