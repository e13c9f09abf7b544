package com.velmebex.tachometer.speedometer.Data;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.media.Ringtone;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

import com.velmebex.tachometer.speedometer.Helpers.SharedPreference;
import com.velmebex.tachometer.speedometer.R;
import com.velmebex.tachometer.speedometer.database.SpeedTracker_DBAdapter;

/**
 * State and helpers shared by the screens and services.
 */
public class ConstantData {

    /**
     * This is null until a screen sets it: ViewUnsafeZone_Activity in onCreate, and
     * DealerDataAdapter if unset.
     */
    public static SharedPreference gps_SharedPreference;
    public static SpeedTracker_DBAdapter dbAdapter;

    public static String Notify_Type = "";
    public static String placeApiKey = "";
    public static String DISTANCE_SPEECH = "";

    /** Session clocks, in seconds. */
    public static int TotalTime = 0;
    public static int WaitTime = 0;

    public static boolean language_change_flag = false;
    public static boolean is_same_loaction = false;
    public static boolean alert_open_flag = false;

    /**
     * Miles per kilometre: 10 km × 0.621371 = 6.21 miles.
     */
    public static final double mile_converter = 0.621371;
    public static final int SPEED_LIMIT_VALUE_MIN = 20;
    public static final int Reward_Add_POPUP = 1001;

    /**
     * Null while no live fix is kept; ViewUnsafeZone_Activity then falls back to GPSTracker.
     */
    public static Location currentLocation;
    public static Location currentTrackLocation;
    public static float last_speed = 0f;
    public static Ringtone notification_ringtone;

    public static int ad_counter = 0;
    public static int width;
    public static int height;

    public static String[] LOCATION_requiredPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    public static boolean hasPermissions(Context context, String... permissions) {
        // A null context or a null list counts as granted, and so does an empty list.
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                // One missing permission is enough to return false.
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isInternetConnectionAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service counts as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The language names, in the order of the settings dialog. */
    public static CharSequence[] get_language(Context context) {
        // The order must match get_language_code, since the dialog's choice indexes both.
        return new CharSequence[]{
                context.getString(R.string.lang_Arabic), context.getString(R.string.lang_Chinese_Simplified),
                context.getString(R.string.lang_Dutch), context.getString(R.string.lang_English),
                context.getString(R.string.lang_French), context.getString(R.string.lang_German),
                context.getString(R.string.lang_Hebrew), context.getString(R.string.lang_Italian),
                context.getString(R.string.lang_Japanese), context.getString(R.string.lang_Korean),
                context.getString(R.string.lang_Portuguese), context.getString(R.string.lang_Russian),
                context.getString(R.string.lang_Spanish), context.getString(R.string.lang_Thai)
        };
    }

    /** The locale codes of {@link #get_language}, index for index. */
    public static String[] get_language_code(Context context) {
        // "iw" is Java's older code for Hebrew.
        return new String[]{"ar", "zh", "nl", "en", "fr", "de", "iw", "it", "ja", "ko", "pt", "ru", "es", "th"};
    }
}
