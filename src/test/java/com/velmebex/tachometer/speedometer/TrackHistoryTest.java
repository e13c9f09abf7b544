package com.velmebex.tachometer.speedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velmebex.tachometer.speedometer.Activities.History.HistoryActivity;
import com.velmebex.tachometer.speedometer.Activities.History.HistoryDetailActivity;
import com.velmebex.tachometer.speedometer.Activities.Main.FullMap_Activity;
import com.velmebex.tachometer.speedometer.Activities.Main.MainActivity;
import com.velmebex.tachometer.speedometer.Data.ConstantData;
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import lecho.lib.hellocharts.view.LineChartView;

/** Tracking sessions, saving them, the history list and a track's details with its map. */
@RunWith(RobolectricTestRunner.class)
public class TrackHistoryTest {

    private final Host host = new Host();

    @After
    public void closeApp() {
        host.close();
        // ConstantData.dbAdapter is static and outlives the test, so it is closed and cleared so
        // the next test opens its own database.
        if (ConstantData.dbAdapter != null) {
            ConstantData.dbAdapter.close();
            ConstantData.dbAdapter = null;
        }
    }

    private MainActivity launchToMain() {
        host.grantLocation();
        return (MainActivity) host.launchPastSplash();
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(android.R.id.content), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Presses a button of the dialog in front. */
    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // The button handler may post work, and idling runs it before the caller reads the
        // database or follows the next activity.
        ShadowLooper.idleMainLooper();
    }

    private void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** One fix, then a session over fixes at the given speeds, saved; returns the history it opens. */
    private HistoryActivity track(MainActivity main, float... speeds) {
        // This fix comes before tracking starts, so it gives a position but is not one of the
        // session's points. track(main, 30f, 30f) stores [108.0,108.0].
        host.fix(speeds[0]);
        tap(main, R.id.txt_startTracking);
        for (float speed : speeds) {
            host.fix(speed);
        }
        tap(main, R.id.txt_startTracking);
        answer(DialogInterface.BUTTON_POSITIVE);
        // Saving opens the history screen as the next activity.
        return (HistoryActivity) host.follow().get(0);
    }

    private HistoryActivity openHistory(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_history);
        return (HistoryActivity) host.follow().get(0);
    }

    /** The saved tracks, newest first, on the first. */
    private Cursor tracks() {
        // Newest first, because ids only grow. Each caller reads the first row and owns the
        // cursor.
        Cursor row = ConstantData.dbAdapter.execQuery("SELECT * FROM speed_track_history ORDER BY id DESC", null);
        row.moveToFirst();
        return row;
    }

    private static String column(Cursor row, String name) {
        return row.getString(row.getColumnIndex(name));
    }

    @Test
    public void trackingFollowsTheFixesAndSavingOpensHistory() {
        MainActivity main = launchToMain();
        host.fix(10f);
        tap(main, R.id.txt_startTracking);
        // Distance is 20 + 40 = 60 m, which is shown as 0.06 km.
        host.fix(10f);   // 36 km/h, 20 m
        host.fix(20f);   // 72 km/h, 40 m
        assertEquals("36.00", text(main, R.id.txt_main_avgSpeed));   // the average of the fixes before this one
        assertEquals("72.00", text(main, R.id.txt_main_maxSpeed));
        assertEquals("0.06", text(main, R.id.txt_main_DistanceSpeed));

        tap(main, R.id.txt_startTracking);
        // Stopping speaks the session distance before the save dialog.
        assertEquals("DISTANCE 0.06", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        answer(DialogInterface.BUTTON_POSITIVE);
        HistoryActivity history = (HistoryActivity) host.follow().get(0);

        Cursor row = tracks();
        assertEquals(1, row.getCount());
        assertEquals("0.06", column(row, "DISTANCE"));
        assertEquals("36.00", column(row, "avgspeed"));
        assertEquals("72.00", column(row, "maxspeed"));
        row.close();
        RecyclerView list = history.findViewById(R.id.recycler_view);
        assertEquals("Distance: 0.06 km", text(list.getChildAt(0), R.id.txt_total_distance));
    }

    @Test
    public void aNewSessionStartsItsOwnFiguresInTheChosenUnit() {
        MainActivity main = launchToMain();
        // 30 m/s is 108 km/h, which is 67.11 mph once the unit changes.
        track(main, 30f, 30f).finish();   // 108 km/h
        host.follow();
        SharedPreference.getInstance(host.app).putInt("km_mile", 2);
        host.reenter();
        // The last session's max stays on screen, converted to the new unit, until a new session
        // starts.
        assertEquals("67.11", text(main, R.id.txt_main_maxSpeed));   // the stored max, 30 m/s

        host.fix(10f);
        tap(main, R.id.txt_startTracking);
        host.fix(10f);
        // Two moves of 20 m make 40 m, which is 0.0249 mi and shown as 0.02.
        host.fix(10f);   // 36 km/h = 22.37 mph, 40 m = 0.02 mi
        assertEquals("22.37", text(main, R.id.txt_main_avgSpeed));
        assertEquals("22.37", text(main, R.id.txt_main_maxSpeed));
        assertEquals("0.02", text(main, R.id.txt_main_DistanceSpeed));
    }

    @Test
    public void theSavedRowHoldsEachPointOnceStartBeforeEndAndTheTimeTaken() throws Exception {
        launchToMain().finish();
        host.follow();   // closing the app stops its service; opening it again starts another
        MainActivity main = launchToMain();
        host.fix(10f);
        // The clock starts before the start tap, so elapsed bounds the stored total from above.
        long began = System.nanoTime();
        tap(main, R.id.txt_startTracking);
        host.fix(10f);
        host.fix(20f);
        Location last = host.fix(30f);
        // Waiting 1.5 s makes the stored total at least one whole second.
        Thread.sleep(1500);
        tap(main, R.id.txt_startTracking);
        answer(DialogInterface.BUTTON_POSITIVE);
        // Elapsed is rounded up to whole seconds like the stored time, so 1.7 s becomes 2.
        long elapsed = (long) Math.ceil((System.nanoTime() - began) / 1e9);

        Cursor row = tracks();
        // Only the three fixes inside the session count: 10, 20 and 30 m/s give 36, 72 and 108
        // km/h.
        assertEquals("[36.0,72.0,108.0]", column(row, "speed_history"));
        assertEquals(3, new JSONArray(column(row, "location_data")).length());
        // Each fix moves north, so only the end location holds the last fix's latitude to six
        // places.
        String end = String.format("%.6f", last.getLatitude());
        assertTrue(column(row, "location_end").contains(end));
        assertFalse(column(row, "location_start").contains(end));
        String[] total = column(row, "totaltime").split(":");
        long seconds = Long.parseLong(total[0]) * 3600 + Long.parseLong(total[1]) * 60 + Long.parseLong(total[2]);
        assertTrue("total " + seconds + " s in " + elapsed + " s", seconds >= 1 && seconds <= elapsed);
        // Every fix in this session was moving, so the moving time equals the total time.
        assertEquals(column(row, "totaltime"), column(row, "movingtime"));
        row.close();
    }

    @Test
    public void aRunHoldsOnlyItsOwnDistanceAndPoints() {
        MainActivity main = launchToMain();
        // Four fixes at 10 m/s make 80 m before the run, and none of it may count toward the run.
        for (int i = 0; i < 4; i++) {
            host.fix(10f);   // moving before any run
        }
        tap(main, R.id.txt_startTracking);
        host.fix(20f);   // 40 m
        // Only the one 20 m/s fix inside the run counts: 40 m is 0.04 km.
        assertEquals(0.04, SharedPreference.getInstance(host.app).getDouble_to_Long("DISTANCE", -1), 0.001);
        tap(main, R.id.txt_startTracking);
        // Negative discards the run, but the history screen still opens and is finished here.
        answer(DialogInterface.BUTTON_NEGATIVE);   // the run is not saved
        host.follow().get(0).finish();
        host.follow();
        track(main, 30f, 30f);
        // The discarded run's 72 km/h is gone, and only the saved run's two 108 km/h points
        // remain.
        assertEquals("[108.0,108.0]", column(tracks(), "speed_history"));
    }

    @Test
    public void fullMapDrawsAPathWithoutSpeedsAndItsMenuWaitsForTheMap() {
        SharedPreference.getInstance(host.app).putInt("km_mile", 1);
        Intent intent = new Intent(host.app, FullMap_Activity.class)
                .putExtra("Tracking_Path", "[{\"lat\":52.52,\"lng\":13.40},{\"lat\":52.53,\"lng\":13.42}]");
        ActivityController<FullMap_Activity> controller = Robolectric.buildActivity(FullMap_Activity.class, intent).create();
        // The satellite item is chosen after create and before start, while the map is not yet
        // ready.
        tap(controller.get(), R.id.img_reset);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.map_Satellite));
        controller.start().resume().visible();
        // The map is delivered asynchronously, so the looper is idled before its fields are read.
        host.idle(Duration.ofSeconds(1));
        GoogleMap map = ReflectionHelpers.getField(controller.get(), "googleMap");
        assertEquals(2, ((List<?>) ReflectionHelpers.getField(map, "polylines")).size());
        // 52.525 is the midpoint of 52.52 and 52.53, so the camera frames both points.
        assertEquals(52.525, ((LatLng) ReflectionHelpers.getField(map, "cameraTarget")).latitude, 1e-9);   // framed
        controller.pause().stop().destroy();
    }

    @Test
    public void historyListsTracksNewestFirstAndDeletesAllAfterConfirmation() {
        MainActivity main = launchToMain();
        track(main, 10f, 10f).finish();
        host.follow();
        HistoryActivity history = track(main, 20f, 20f);
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // The list holds two tracks plus one blank item at the end.
        assertEquals(3, list.getAdapter().getItemCount());   // two tracks and a blank space
        // Newest first: 2 × 20 m/s × 2 m makes 80 m, and the older session at 10 m/s makes 40 m.
        assertEquals("Distance: 0.08 km", text(list.getChildAt(0), R.id.txt_total_distance));
        assertEquals("Distance: 0.04 km", text(list.getChildAt(1), R.id.txt_total_distance));

        tap(history, R.id.img_reset);
        // Negative must keep both rows.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, tracks().getCount());
        tap(history, R.id.img_reset);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, tracks().getCount());
        assertEquals(View.VISIBLE, history.findViewById(R.id.txt_no_Data).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void anEmptyHistoryShowsTheNoDataTextAndNoDelete() {
        HistoryActivity history = openHistory(launchToMain());
        assertEquals(View.VISIBLE, history.findViewById(R.id.txt_no_Data).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.recycler_view).getVisibility());
        // With nothing to delete, the delete button is hidden but keeps its place in the layout.
        assertEquals(View.INVISIBLE, history.findViewById(R.id.img_reset).getVisibility());
    }

    @Test
    public void aTrackShowsItsFiguresChartShareTextAndColouredMap() {
        MainActivity main = launchToMain();
        // Distance is 2 × (5 + 15 + 40) = 120 m, which is 0.12 km, and the max is 40 m/s, which is
        // 144 km/h.
        HistoryActivity history = track(main, 5f, 15f, 40f);   // 18, 54 and 144 km/h
        ((RecyclerView) history.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        HistoryDetailActivity detail = (HistoryDetailActivity) host.follow().get(0);

        assertEquals("0.12", text(detail, R.id.txt_distance_history));
        assertEquals("144.00", text(detail, R.id.txt_max_history));
        assertEquals(3, ((LineChartView) detail.findViewById(R.id.chart)).getLineChartData().getLines().get(0).getValues().size());
        tap(detail, R.id.img_reset);
        host.follow();
        // Detail sharing sends ACTION_SEND directly, not through a chooser.
        Intent share = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Distance :- 0.12"));

        tap(detail, R.id.ll_full_map_details);
        FullMap_Activity fullMap = (FullMap_Activity) host.follow().get(0);
        host.idle(Duration.ofSeconds(1));
        GoogleMap map = ReflectionHelpers.getField(fullMap, "googleMap");
        List<Polyline> lines = ReflectionHelpers.getField(map, "polylines");
        // There is one polyline per point, coloured by that point's speed band, in the order of
        // the fixes.
        int[] colours = {R.color.zero_to_ten, R.color.therty_to_sixty, R.color.eighty_to_three_sixty};
        assertEquals(colours.length, lines.size());
        for (int i = 0; i < colours.length; i++) {
            assertEquals(fullMap.getColor(colours[i]), lines.get(i).getColor());
        }
        tap(fullMap, R.id.img_reset);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.map_Satellite));
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, (int) ReflectionHelpers.getField(map, "mapType"));
    }
}
