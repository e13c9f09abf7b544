package com.velmebex.tachometer.speedometer.Nearby;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Location reminders and their places, kept in a small SQLite database of their own. The calls
 * are short and made from the location callbacks on the main thread.
 */
public class TaskRepository {

    private static final String DATABASE_NAME = "nearby_tasks.sqlite3";
    private static final String TABLE_TASKS = "tasks";
    private static final String TABLE_LOCATIONS = "locations";

    private final SQLiteOpenHelper helper;

    public TaskRepository(Context context) {
        // The application context keeps the helper from holding an activity. The given context is
        // used only when that is null.
        helper = new TaskDatabaseHelper(context.getApplicationContext() != null
                ? context.getApplicationContext() : context);
    }

    /** Tasks not marked done; they have no date window here, so every day is their day. */
    public List<TaskModel> getNotDoneTasksForToday() {
        List<TaskModel> tasks = new ArrayList<>();
        // Only rows with is_done exactly 0 are returned, in id order.
        Cursor cursor = helper.getReadableDatabase().query(TABLE_TASKS, null, "is_done = 0",
                null, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                tasks.add(readTask(cursor));
            }
        } finally {
            // The cursor is closed even when readTask throws on a missing column.
            cursor.close();
        }
        return tasks;
    }

    /** The task, or null if there is none with that id. */
    public TaskModel getTaskById(long id) {
        Cursor cursor = helper.getReadableDatabase().query(TABLE_TASKS, null, "id = ?",
                new String[]{String.valueOf(id)}, null, null, null);
        try {
            // Only the first row is read; ids are unique.
            return cursor.moveToFirst() ? readTask(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    /** The place, or null if there is none with that id. */
    public LocationModel getLocationById(long id) {
        Cursor cursor = helper.getReadableDatabase().query(TABLE_LOCATIONS, null, "id = ?",
                new String[]{String.valueOf(id)}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new LocationModel(
                    cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                    cursor.getString(cursor.getColumnIndexOrThrow("place_name")),
                    cursor.getDouble(cursor.getColumnIndexOrThrow("latitude")),
                    cursor.getDouble(cursor.getColumnIndexOrThrow("longitude")));
        } finally {
            cursor.close();
        }
    }

    /** Adds a place (its id is ignored) and returns the new id. */
    public long saveLocation(LocationModel location) {
        ContentValues values = new ContentValues();
        values.put("place_name", location.getPlaceName());
        values.put("latitude", location.getLatitude());
        values.put("longitude", location.getLongitude());
        // Returns -1 if the insert fails.
        return helper.getWritableDatabase().insert(TABLE_LOCATIONS, null, values);
    }

    /** Adds a task (its id is ignored) and returns the new id. */
    public long saveTask(TaskModel task) {
        // Returns -1 if the insert fails.
        return helper.getWritableDatabase().insert(TABLE_TASKS, null, taskValues(task));
    }

    /** Writes back the given tasks, matched by id, in one transaction. */
    public void updateTasks(List<TaskModel> tasks) {
        if (tasks == null || tasks.isEmpty()) {
            return;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        // All updates commit together, or none do if one throws.
        db.beginTransaction();
        try {
            for (TaskModel task : tasks) {
                // An id with no matching row updates nothing and is not treated as an error.
                db.update(TABLE_TASKS, taskValues(task), "id = ?",
                        new String[]{String.valueOf(task.getId())});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The id is left out, so an insert gets a new one and an update never changes it.
     */
    private static ContentValues taskValues(TaskModel task) {
        ContentValues values = new ContentValues();
        values.put("task_name", task.getTaskName());
        values.put("note", task.getNote());
        values.put("location_id", task.getLocationId());
        values.put("reminder_range", task.getReminderRange());
        values.put("is_alarm_set", task.getIsAlarmSet());
        values.put("is_done", task.getIsDone());
        values.put("last_distance", task.getLastDistance());
        values.put("snoozed_at", task.getSnoozedAt());
        return values;
    }

    /**
     * Column names must match those created in onCreate. getColumnIndexOrThrow throws on a missing
     * column.
     */
    private static TaskModel readTask(Cursor cursor) {
        return new TaskModel(
                cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                cursor.getString(cursor.getColumnIndexOrThrow("task_name")),
                cursor.getString(cursor.getColumnIndexOrThrow("note")),
                cursor.getLong(cursor.getColumnIndexOrThrow("location_id")),
                cursor.getInt(cursor.getColumnIndexOrThrow("reminder_range")),
                cursor.getInt(cursor.getColumnIndexOrThrow("is_alarm_set")),
                cursor.getInt(cursor.getColumnIndexOrThrow("is_done")),
                cursor.getFloat(cursor.getColumnIndexOrThrow("last_distance")),
                cursor.getLong(cursor.getColumnIndexOrThrow("snoozed_at")));
    }

    private static class TaskDatabaseHelper extends SQLiteOpenHelper {

        TaskDatabaseHelper(Context context) {
            // onCreate runs only when the file does not exist yet, so later edits to these
            // statements never change an existing database.
            super(context, DATABASE_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // AUTOINCREMENT ids start at 1 and are never reused, so -1 and 0 never match a row.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_LOCATIONS + " (id integer PRIMARY KEY AUTOINCREMENT,"
                    + "place_name text,latitude real,longitude real)");
            // The flag, distance and snooze columns default to 0: not set, not done and not
            // snoozed.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_TASKS + " (id integer PRIMARY KEY AUTOINCREMENT,"
                    + "task_name text,note text,location_id integer,reminder_range integer,"
                    + "is_alarm_set integer DEFAULT 0,is_done integer DEFAULT 0,"
                    + "last_distance real DEFAULT 0,snoozed_at integer DEFAULT 0)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
