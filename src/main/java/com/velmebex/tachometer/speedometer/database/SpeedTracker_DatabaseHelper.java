/*
 * Defines the single speed_track_history table, where each measured value is stored as text beside
 * an autoincrement id, and exposes its column names as constants for ContentValues and cursor
 * lookups. SQLiteOpenHelper calls onCreate when the database file does not yet exist and onUpgrade
 * when the stored version is lower than DATABASE_VERSION.
 */
package com.velmebex.tachometer.speedometer.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class SpeedTracker_DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_CREATE_SPEED_TRACK_HISTORY = "CREATE TABLE IF NOT EXISTS speed_track_history (id integer PRIMARY KEY AUTOINCREMENT,DISTANCE text,avgspeed text,maxspeed text,totaltime text,movingtime text,waitingtime text,timestamp text,location_end text,location_data text,speed_history text,location_start text)";
    /**
     * Not run by onCreate; the adapter's createMetaData executes the same statement.
     */
    public static final String DATABASE_CREATE_ANDROID_METADATA = "CREATE TABLE IF NOT EXISTS android_metadata (locale text)";
    public static final String DATABASE_NAME = "speedtrack.sqlite3";
    /**
     * Raising this makes onUpgrade run on existing installs, which drops the table with all its
     * rows.
     */
    private static final int DATABASE_VERSION = 1;
    public static final String TABLE_FIELD_AVG_SPEED = "avgspeed";
    public static final String TABLE_FIELD_DISTANCE = "DISTANCE";
    public static final String TABLE_FIELD_LOCATION_DATA = "location_data";
    public static final String TABLE_FIELD_LOCATION_END = "location_end";
    public static final String TABLE_FIELD_LOCATION_START = "location_start";
    public static final String TABLE_FIELD_MAX_SPEED = "maxspeed";
    public static final String TABLE_FIELD_MOVING_TIME = "movingtime";
    public static final String TABLE_FIELD_SPEED_HISTORY = "speed_history";
    public static final String TABLE_FIELD_TIMESTAMP = "timestamp";
    public static final String TABLE_FIELD_TOTAL_TIME = "totaltime";
    public static final String TABLE_FIELD_WAITING_TIME = "waitingtime";
    public static final String TABLE_NAME_ANDROID_METADATA = "android_metadata";
    public static final String TABLE_NAME_SPEED_TRACK_HISTORY = "speed_track_history";

    public SpeedTracker_DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Exceptions are logged and not rethrown, so the open that triggered this still returns a
     * database.
     */
    public void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL(DATABASE_CREATE_SPEED_TRACK_HISTORY);
        } catch (Exception ex) {
            Log.e("Create Table", ex.toString());
        }
    }

    /**
     * Drops and recreates the table instead of migrating it, so upgraded installs start with an
     * empty history.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            Log.w(SpeedTracker_DatabaseHelper.class.getName(), " Upgrading com.finance.loan.emicalculator.database from version " + oldVersion + " to " + newVersion + ", which will destroy all old com.finance.loan.emicalculator.data");
            db.execSQL("DROP TABLE IF EXISTS speed_track_history");
            onCreate(db);
        } catch (Exception ex) {
            Log.e("onUpgrade", ex.toString());
        }
    }

    /**
     * Same lookup as the adapter's static helper: the cursor must be on a row and the column must
     * exist in it.
     */
    public static final String getDataFromColumn(Cursor data, String columnName) {
        return data.getString(data.getColumnIndex(columnName));
    }
}
