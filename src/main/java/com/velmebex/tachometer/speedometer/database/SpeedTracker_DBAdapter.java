/*
 * Wraps one SQLiteDatabase opened through SpeedTracker_DatabaseHelper and offers table-level
 * insert, update, delete, max-id and query calls on it. open() must run before any other method,
 * since each call goes through the database field it sets, and close() releases the helper that
 * open() created. The write methods run their statement inside a transaction and turn exceptions
 * into a log entry plus a neutral return value, while the query methods hand back live cursors
 * that the caller owns.
 */
package com.velmebex.tachometer.speedometer.database;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class SpeedTracker_DBAdapter {
    /**
     * Set by open(); null until then, and left as it was if opening fails.
     */
    public SQLiteDatabase database;
    private Context context;
    private SpeedTracker_DatabaseHelper dbHelper;

    public SpeedTracker_DBAdapter(Context context) {
        this.context = context;
    }

    /**
     * Builds a new helper on every call and asks it for a writable database, which creates or
     * upgrades the file through the helper's onCreate or onUpgrade. Failures are only logged, and
     * this is returned either way so construction and open can be chained.
     */
    public SpeedTracker_DBAdapter open() throws SQLException {
        try {
            this.dbHelper = new SpeedTracker_DatabaseHelper(this.context);
            this.database = this.dbHelper.getWritableDatabase();
        } catch (SQLException sqlex) {
            Log.e("SQLException getWritableDatabase", "" + sqlex.toString());
        } catch (Exception ex) {
            Log.e("Exception getWritableDatabase", "" + ex.toString());
        }
        return this;
    }

    public boolean createMetaData() {
        try {
            this.database.execSQL("CREATE TABLE IF NOT EXISTS android_metadata (locale text)");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void close() {
        this.dbHelper.close();
    }

    public long insertTableData(String TABLENAME, ContentValues content) {
        // Stays 0 when an exception is thrown; SQLiteDatabase.insert itself returns -1 on a failed
        // insert and the new row id otherwise, so callers can tell the three cases apart.
        long checkInsert = 0;
        try {
            this.database.beginTransaction();
            // endTransaction sits in a finally, so an exception after beginTransaction still
            // closes the transaction on this connection.
            try {
                checkInsert = this.database.insert(TABLENAME, null, content);
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } catch (Exception e) {
            Log.e("dbHelper insertTableData", "" + e.toString());
        }
        return checkInsert;
    }

    /**
     * A null where clause updates every row; the result is the count of changed rows, or 0 after a
     * logged exception.
     */
    public long updateTableData(String TABLENAME, ContentValues content, String where, String[] selectionArgs) {
        long rowsAffected = 0;
        try {
            this.database.beginTransaction();
            try {
                rowsAffected = this.database.update(TABLENAME, content, where, selectionArgs);
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } catch (Exception e) {
            Log.e("dbHelper updateTableData", "" + e.toString());
        }
        return rowsAffected;
    }

    public int getMaxID(Activity activity, String TABLENAME, String COLUMNNAME) {
        // An aggregate MAX query yields exactly one row, so the loop body runs once on success; -1
        // is returned only when the query or the read throws.
        int MAX_ID = -1;
        try {
            Cursor mcursor = this.database.rawQuery("SELECT Max(" + COLUMNNAME + ") AS max_id FROM " + TABLENAME, null);
            activity.startManagingCursor(mcursor);
            if (mcursor.getCount() > 0) {
                while (mcursor.moveToNext()) {
                    MAX_ID = mcursor.getInt(mcursor.getColumnIndex("max_id"));
                    Log.e("Max ID:- ", "" + MAX_ID);
                }
            }
            // Closed once read, so repeated calls do not keep cursors open until the activity
            // ends; the activity lets it go first, as it would requery a closed one on restart.
            activity.stopManagingCursor(mcursor);
            mcursor.close();
        } catch (Exception e) {
            Log.e("dbHelper getMaxID", "" + e.toString());
        }
        return MAX_ID;
    }

    /**
     * Empties the table through a null where clause, inside a transaction opened and closed with
     * raw SQL; END TRANSACTION commits it.
     */
    public void deleteTableData(String TABLENAME) {
        try {
            this.database.execSQL("BEGIN TRANSACTION;");
            try {
                this.database.delete(TABLENAME, null, null);
            } finally {
                this.database.execSQL("END TRANSACTION;");
            }
        } catch (Exception e) {
            Log.e("dbHelper deleteTableData", "" + e.toString());
        }
    }

    public synchronized boolean deleteLanguage(String Tablename, String selection) {
        // The where clause "1" matches every row, so the table is emptied; true means at least one
        // row was removed.
        return this.database.delete(Tablename, "1", null) > 0;
    }

    /**
     * Null columns select all columns; the caller must close the returned cursor.
     */
    public synchronized Cursor fetchAllData(String table, String orderBy) {
        return this.database.query(table, null, null, null, null, null, orderBy);
    }

    public synchronized Cursor execQuery(String query, String[] param) {
        return this.database.rawQuery(query, param);
    }

    public synchronized void execSQL(String query) {
        this.database.execSQL(query);
    }

    /**
     * The cursor must already sit on a row; getColumnIndex gives -1 for a name the result set
     * lacks.
     */
    public static final String getDataFromColumn(Cursor data, String columnName) {
        return data.getString(data.getColumnIndex(columnName));
    }

    /**
     * Marks the transaction successful through the SQLiteDatabase API and returns the removed row
     * count, or 0 after a logged exception.
     */
    public synchronized int delete(String Tablename, String selection, String[] selectionArgs) {
        int iRowsRetVal = 0;
        try {
            this.database.beginTransaction();
            try {
                iRowsRetVal = this.database.delete(Tablename, selection, selectionArgs);
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
            Log.e("No.of rows deleted:", "" + iRowsRetVal);
        } catch (Exception e) {
            Log.e("dbHelper delete", "" + e.toString());
        }
        return iRowsRetVal;
    }
}
