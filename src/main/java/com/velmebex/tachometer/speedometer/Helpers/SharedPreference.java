package com.velmebex.tachometer.speedometer.Helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and counters, kept in one SharedPreferences file.
 */
public class SharedPreference {

    /**
     * The file name every instance reads and writes; all instances share the same stored values.
     */
    private static final String PREFS_NAME = "PREF_SpeedoMeter";
    private static SharedPreference instance;
    private final SharedPreferences preferences;

    private SharedPreference(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreference getInstance(Context context) {
        // A non-null context always builds a new instance. A null context returns the last one
        // built.
        if (instance == null || context != null) {
            instance = new SharedPreference(context);
        }
        return instance;
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    /** Static form, for callers that have no instance at hand; uses the last one made. */
    public static void putBoolean(String key, boolean value) {
        // getInstance must have run at least once before this is called, because this form writes
        // through the last instance built.
        instance.preferences.edit().putBoolean(key, value).apply();
    }

    /** Instance form, for Kotlin callers. */
    public void putBoolean(String key, Boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public float getFloat(String key) {
        return preferences.getFloat(key, 0f);
    }

    public void putFloat(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** A double kept as the bits of a long, so no precision is lost. */
    public double getDouble_to_Long(String key, double defValue) {
        // Without this check, a missing key would read as long 0, whose bits decode to 0.0 rather
        // than defValue.
        if (!preferences.contains(key)) {
            return defValue;
        }
        return Double.longBitsToDouble(preferences.getLong(key, 0L));
    }

    public void putDouble_to_Long(String key, double value) {
        // The raw bits round-trip exactly. For example, 1.5 is stored as 0x3FF8000000000000.
        preferences.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }
}
