/*
 * Loads every row of the speed_track_history table into a static list of TrackDetail objects, with
 * the highest ids first, and shows them in a RecyclerView through HistoryListAdapter. onCreate
 * binds the views and wires the back and reset icons. Each onResume rebuilds the list with
 * prepareBackUpData and then shows either the list or the empty-state message. onDelete asks for
 * confirmation, deletes all rows, and calls onResume again so the screen reflects the emptied
 * table. The database adapter is shared through ConstantData.dbAdapter, and whichever method first
 * finds it null creates and opens it.
 */
package com.velmebex.tachometer.speedometer.Activities.History;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmebex.tachometer.speedometer.Adapters.HistoryListAdapter;
import com.velmebex.tachometer.speedometer.Data.ConstantData;
import com.velmebex.tachometer.speedometer.R;
import com.velmebex.tachometer.speedometer.database.SpeedTracker_DBAdapter;

import java.util.ArrayList;
import java.util.List;

/*
 *  HistoryActivity
 *  Lists the recorded tracks (distance, average and maximum speed, moving time, total time etc.)
 *  so they can be reviewed after the recording is finished.
 */

public class HistoryActivity extends AppCompatActivity {

    //variable declaration
    private final int REQUEST_CODE_ASK_PERMISSIONS_Account = 6;
    private final int REQUEST_CODE_ASK_PERMISSIONS_Storage = 133;
    int size;
    private TextView txt_no_Data, txt_headertitle;
    private ImageView img_back, img_reset;
    private RecyclerView recyclerView;
    /**
     * Public, and replaced by a new adapter on every resume that finds rows.
     */
    public HistoryListAdapter mAdapter;
    /**
     * Static, so it is shared by every instance of this screen; onResume replaces it with a fresh
     * list before each reload.
     */
    private static List<TrackDetail> trackDetailList = new ArrayList<>();
    private static String selectedDateFormatIndex;
    /**
     * Holds the TrackDetail most recently built from a cursor row; each row gets a new object, so
     * earlier list entries are not overwritten.
     */
    private TrackDetail trackDetail;

    //Main Method for the Oncreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // Opens the shared database adapter only if no other code has already created it, so an
        // existing connection is reused.
        if (ConstantData.dbAdapter == null) {
            ConstantData.dbAdapter = new SpeedTracker_DBAdapter(HistoryActivity.this);
            ConstantData.dbAdapter.open();
        }
        txt_no_Data = (TextView) findViewById(R.id.txt_no_Data);
        txt_headertitle = (TextView) findViewById(R.id.txt_headertitle);
        img_back = (ImageView) findViewById(R.id.img_back);
        img_reset = (ImageView) findViewById(R.id.img_reset);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        txt_headertitle.setText("" + getResources().getString(R.string.str_history));
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The reset icon clears the whole history, but only after the confirmation dialog in
        // onDelete.
        img_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDelete();
            }
        });
    }

    @Override
    public void onResume() {
        // reload the history list from the database
        trackDetailList = new ArrayList<>();
        prepareBackUpData();
        if (trackDetailList != null && trackDetailList.size() != 0) {
            // An extra TrackDetail with default values (id 0, null strings) is appended after the
            // real rows, so three stored tracks give the adapter four items.
            TrackDetail blankspace = new TrackDetail();
            trackDetailList.add(blankspace);
            // A new adapter and layout manager are attached on every resume instead of refreshing
            // the previous adapter.
            mAdapter = new HistoryListAdapter(HistoryActivity.this, trackDetailList);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(HistoryActivity.this);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
        } else {
            // Empty state: shows the no-data text, hides the list and hides the reset icon, since
            // there is nothing left to delete.
            txt_no_Data.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            img_reset.setVisibility(View.INVISIBLE);
        }
        // super.onResume runs only after the list has been rebuilt.
        super.onResume();
    }

    // reads the track history records from the local database
    private void prepareBackUpData() {
        // Repeats the lazy open from onCreate, because this method is also reached through
        // onResume after a delete.
        if (ConstantData.dbAdapter == null) {
            ConstantData.dbAdapter = new SpeedTracker_DBAdapter(HistoryActivity.this);
            ConstantData.dbAdapter.open();
        }
        try {
            // Sorting by id in descending order puts the rows with the highest ids first in the
            // list.
            String selectTableSQL = "SELECT * from speed_track_history ORDER BY id DESC";
            Cursor selectTableCursor = ConstantData.dbAdapter.execQuery(selectTableSQL, null);
            if (selectTableCursor != null) {
                if (selectTableCursor.getCount() > 0) {
                    while (selectTableCursor.moveToNext()) {
                        trackDetail = new TrackDetail();
                        // Columns are read by name, so these names must match the table. If a read
                        // throws, the catch below ends the loop, and the rows added before it stay
                        // in the list.
                        trackDetail.setId(selectTableCursor.getInt(selectTableCursor
                                .getColumnIndex("id")));
                        trackDetail.setDistance(selectTableCursor.getString(selectTableCursor
                                .getColumnIndex("DISTANCE")));
                        trackDetail.setAvg_Speed(selectTableCursor.getString(selectTableCursor
                                .getColumnIndex("avgspeed")));
                        trackDetail.setMax_Speed(selectTableCursor.getString(selectTableCursor
                                .getColumnIndex("maxspeed")));
                        trackDetail.setTotal_Time(selectTableCursor.getString(selectTableCursor
                                .getColumnIndex("totaltime")));
                        trackDetail.setMoing_Time(selectTableCursor.getString(selectTableCursor
                                .getColumnIndex("movingtime")));
                        trackDetail.setWaiting_Time(selectTableCursor.getString(selectTableCursor
                                .getColumnIndex("waitingtime")));
                        trackDetail.setTimeStamp(selectTableCursor.getString(selectTableCursor
                                .getColumnIndex("timestamp")));
                        trackDetail.setStart_latlong(selectTableCursor.getString(selectTableCursor
                                .getColumnIndex("location_start")));
                        trackDetail.setEnd_latlong(selectTableCursor.getString(selectTableCursor
                                .getColumnIndex("location_end")));
                        trackDetail.setSpeed_Arraya(selectTableCursor.getString(selectTableCursor
                                .getColumnIndex("speed_history")));
                        trackDetail.setLocation_data(selectTableCursor.getString(selectTableCursor
                                .getColumnIndex("location_data")));

                        trackDetailList.add(trackDetail);
                    }
                }
                selectTableCursor.close();
            }
        } catch (Exception e) {
            // Failures are only logged. onResume then works with whatever rows were added, which
            // can be none, and that leads to the empty state.
            Log.e("TABLE_NAME_EMI_HOME", "" + e.toString());
        }
    }

    public void onDelete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(HistoryActivity.this);
        builder.setMessage(getResources().getString(R.string.str_record_delete_all)).setCancelable(
                true).setPositiveButton(getResources().getString(R.string.str_new_Yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The dialog is dismissed before the delete runs.
                        dialog.cancel();
                        if (ConstantData.dbAdapter == null) {
                            ConstantData.dbAdapter = new SpeedTracker_DBAdapter(
                                    HistoryActivity.this);
                            ConstantData.dbAdapter.open();
                        }
                        try {
                            // The statement has no WHERE clause, so it removes every stored track.
                            String delete_sql = "delete from speed_track_history";
                            ConstantData.dbAdapter.execSQL(delete_sql);
                        } catch (Exception e) {
                            Log.e("delete ", "" + e.toString());
                        }
                        // Re-runs the reload. After a successful delete the query returns no rows,
                        // so the empty-state views are shown.
                        onResume();
                    }
                }).setNegativeButton(getResources().getString(R.string.str_new_No),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Calls finish explicitly after the default back handling.
        finish();
    }
}
