package com.velmebex.tachometer.speedometer.Helpers;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.velmebex.tachometer.speedometer.R;

/**
 * The device's position from the last fix that the GPS or network provider knows.
 */
public class GPSTracker {

    private final Context mContext;
    private boolean canGetLocation = false;
    private double latitude;
    private double longitude;

    public GPSTracker(Context context) {
        this.mContext = context;
        // The position is read once here; the getters never refresh it.
        getLocation();
    }

    private void getLocation() {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // True when a provider is on, even without a fix, so the position can still be (0, 0).
        canGetLocation = gpsEnabled || networkEnabled;
        try {
            Location location = null;
            if (gpsEnabled) {
                // A GPS fix comes first; the network provider is asked only if GPS has none.
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (location == null && networkEnabled) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
        } catch (SecurityException e) {
            // without the location permission the position stays unknown (0, 0)
        }
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Asks the user to turn location on, and opens the location settings if they agree. */
    public void showSettingsAlert() {
        // mContext must be able to show an AppCompat dialog, such as an activity; startActivity is
        // also called on it without a new-task flag.
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.title_GPS)
                .setMessage(R.string.gps_data_settings)
                .setPositiveButton(R.string.str_settings, (dialog, which) ->
                        mContext.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton(R.string.str_Cancel, (dialog, which) -> dialog.cancel())
                .show();
    }
}
