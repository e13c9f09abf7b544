package com.velmebex.tachometer.speedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.velmebex.tachometer.speedometer.Activities.Main.ViewUnsafeZone_Activity;
import com.velmebex.tachometer.speedometer.Data.ConstantData;
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference;
import com.velmebex.tachometer.speedometer.Nearby.LocationModel;
import com.velmebex.tachometer.speedometer.Nearby.TaskModel;
import com.velmebex.tachometer.speedometer.Nearby.TaskRepository;
import com.velmebex.tachometer.speedometer.Services.UnsafeZone_NearBy_ReminderService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Unsafe zones marked from the Unsafe zone tab, the service that warns near them, and its nearby-task reminders. */
@RunWith(RobolectricTestRunner.class)
public class UnsafeZoneTest {

    /**
     * This is the zone warning's notification id. Task reminders use their task id plus 5.
     */
    private static final int WARNING_ID = 1000;
    /** Where Host's fixes start; each fix(speed) moves 2 * speed metres north. */
    private static final double START_LAT = 52.5200, START_LNG = 13.4050;

    private final Host host = new Host();
    private final NotificationManager notifications = host.app.getSystemService(NotificationManager.class);
    private double north;

    @After
    public void closeApp() {
        host.close();
        // Reports stay in the in-process database across tests, so they are removed here.
        zones().setValue(null);
        // These statics are set by the service and would otherwise reach the next test.
        ConstantData.currentLocation = null;
        ConstantData.notification_ringtone = null;
    }

    private DatabaseReference zones() {
        return FirebaseDatabase.getInstance("https://unsafe-zones-db.example").getReference().child("UnSafeZones");
    }

    private static double latitude(double metresNorth) {
        // There are 111,320 m per degree of latitude, so 100 m north adds about 0.000898°.
        return START_LAT + metresNorth / 111_320.0;
    }

    private void report(String user, double metresNorth) {
        // push() gives each report its own new key.
        report(zones().push(), user, metresNorth);
    }

    private void report(DatabaseReference at, String user, double metresNorth) {
        Map<String, Object> report = new HashMap<>();
        report.put("user_id", user);
        report.put("lat", String.valueOf(latitude(metresNorth)));
        report.put("lng", String.valueOf(START_LNG));
        at.setValue(report);
    }

    /** Starts the service as the app does, once the user has reported a place (here one 5 km off). */
    private void startService() {
        // This report is 5 km off, far beyond 100 m, so it alone never warns.
        report("you", 5_000);
        host.app.startService(new Intent(host.app, UnsafeZone_NearBy_ReminderService.class));
        host.follow();
    }

    /** A fix moved metres north. */
    private void fixAt(double metres) {
        // fix(speed) moves 2 * speed metres, so the speed is half the distance. north keeps the
        // total so reports can be placed relative to the next fix.
        host.fix((float) (metres / 2));
        north += metres;
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void markingThePlaceStoresTheReportAndStartsTheService() {
        host.grantLocation();
        SharedPreference.getInstance(host.app).putBoolean("Ad_Remove_Count", true);
        host.launch();
        // Five seconds lets the splash hand over before the tab is opened.
        host.idle(Duration.ofSeconds(5));
        host.follow();
        fixAt(2);
        ((BottomNavigationView) host.current().findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_unsafe_zone);
        host.follow();
        ViewUnsafeZone_Activity screen = (ViewUnsafeZone_Activity) host.current();
        // The screen shows the last fix's latitude to six places, here 52.5200 + 2 / 111,320.
        assertEquals(String.format(Locale.US, "%.6f", latitude(2)), text(screen, R.id.tv_lat));

        screen.findViewById(R.id.btn_select).performClick();
        host.follow();

        // This is an array so that the anonymous listener can hand its result out.
        Map<String, Object>[] stored = new Map[1];
        zones().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                stored[0] = (Map<String, Object>) snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // The single-value listener is delivered on the main looper.
        ShadowLooper.idleMainLooper();
        Map<String, Object> report = (Map<String, Object>) stored[0].values().iterator().next();
        assertEquals(1, stored[0].size());
        assertEquals(latitude(2), Double.parseDouble((String) report.get("lat")), 1e-9);
        assertEquals(START_LNG, Double.parseDouble((String) report.get("lng")), 1e-9);
        assertNotNull(report.get("user_id"));
        assertTrue(host.services.containsKey(UnsafeZone_NearBy_ReminderService.class.getName()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withoutAKnownPlaceNothingCanBeMarked() {
        host.grantLocation();
        Activity screen = host.start(new Intent(host.app, ViewUnsafeZone_Activity.class));
        assertEquals("", text(screen, R.id.tv_lat));
        assertFalse(screen.findViewById(R.id.btn_select).isEnabled());
    }

    @Test
    public void aFixNearAPlaceReportedByThreeUsersWarns() {
        host.grantLocation();
        // Three different users report within 10 m of each other, 48 to 58 m from the fix at 2 m.
        report("ann", 50);
        report("bob", 55);
        report("cid", 60);
        Uri sound = Uri.parse("android.resource://" + host.app.getPackageName() + "/" + R.raw.sound_unsafe);
        // The ring stream is set to 5 and the warning sound gets a 1 s length before the service
        // starts, so that the ringtone can be asserted as playing.
        host.app.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(host.app, sound), new ShadowMediaPlayer.MediaInfo(1000, 0));
        startService();
        fixAt(2);
        Notification warning = shadowOf(notifications).getNotification(WARNING_ID);
        assertEquals(host.app.getString(R.string.str_notification_alert_msg), warning.extras.getString(Notification.EXTRA_TEXT));
        assertTrue(ConstantData.notification_ringtone.isPlaying());
    }

    /**
     * Reports {user, metres from the next fix}; whether that fix warns. They are stored under the
     * keys a, b, c …, which the snapshot's map gives back in that order.
     */
    private boolean warns(Object... reports) {
        for (int i = 0; i < reports.length; i += 2) {
            // The keys are 'a', 'b', 'c' in report order. Each distance is measured from the next
            // fix, at north + 2.
            report(zones().child(String.valueOf((char) ('a' + i / 2))), (String) reports[i], north + 2 + (double) reports[i + 1]);
        }
        startService();
        fixAt(2);
        boolean warned = shadowOf(notifications).getNotification(WARNING_ID) != null;
        // Service, notifications and reports are cleared so each call starts afresh.
        host.close();
        notifications.cancelAll();
        zones().setValue(null);
        return warned;
    }

    @Test
    public void zonesAreReportsWithTwoReportsByOthersWithin100m() {
        host.grantLocation();
        // All three reports are within 100 m of the fix and within 9 m of each other.
        assertTrue(warns("ann", 90.0, "bob", 95.0, "cid", 99.0));
        // This is the same tight cluster, but all of it lies beyond 100 m of the fix.
        assertFalse(warns("ann", 110.0, "bob", 115.0, "cid", 120.0));
        // only bob's report has both others within 100 m, though it comes last
        assertTrue(warns("ann", 170.0, "cid", 10.0, "bob", 90.0));
        // Each report has only one other report nearby, and two are needed.
        assertFalse(warns("ann", 0.0, "bob", 0.0));
        // The other reports must come from other users, so one user reporting three times is not a
        // zone.
        assertFalse(warns("ann", 0.0, "ann", 0.0, "ann", 0.0));
    }

    @Test
    public void startedWhileNoPlaceIsReportedTheServiceRunsWithoutWarning() {
        host.grantLocation();
        host.app.startService(new Intent(host.app, UnsafeZone_NearBy_ReminderService.class));   // as its restart does
        host.follow();
        fixAt(2);
        assertNull(shadowOf(notifications).getNotification(WARNING_ID));
    }

    @Test
    public void startingAgainKeepsOneLocationListener() {
        host.grantLocation();
        startService();
        startService();
        LocationManager locationManager = host.app.getSystemService(LocationManager.class);
        // A second start must not add a second GPS listener, and closing the app removes the one
        // it has.
        assertEquals(1, shadowOf(locationManager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
        host.close();
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void aTaskInRangeRemindsAndItsAlarmScreenMarksItDone() {
        host.grantLocation();
        TaskRepository tasks = new TaskRepository(host.app);
        // The bakery is 100 m from the fix at 2 m, inside the task's range of 150.
        long place = tasks.saveLocation(new LocationModel(0, "Bakery", latitude(102), START_LNG));
        long id = tasks.saveTask(new TaskModel(0, "Buy bread", "rye", place, 150, 0, 0, 0, 0));
        startService();
        fixAt(2);

        Notification reminder = shadowOf(notifications).getNotification((int) id + 5);
        assertEquals("Buy bread", reminder.extras.getString(Notification.EXTRA_TITLE));
        // A channel at IMPORTANCE_NONE would hide the reminder.
        assertNotEquals(NotificationManager.IMPORTANCE_NONE, notifications.getNotificationChannel(reminder.getChannelId()).getImportance());
        Activity alarm = host.start(shadowOf(reminder.contentIntent).getSavedIntent());
        assertEquals("Bakery", text(alarm, R.id.text_location_name));
        // 102 m minus the fix's 2 m gives the 100 m shown.
        assertEquals("100 m", text(alarm, R.id.text_last_distance));
        alarm.findViewById(R.id.button_mark_done).performClick();
        host.follow();
        // Mark done takes the task out of today's not-done list.
        assertTrue(tasks.getNotDoneTasksForToday().isEmpty());
    }

    @Test
    public void onlyActiveUnsnoozedTasksInRangeRemindEachWithItsOwnAlarm() {
        host.grantLocation();
        TaskRepository tasks = new TaskRepository(host.app);
        // The post office is 50 m from the fix at 2 m.
        long place = tasks.saveLocation(new LocationModel(0, "Post office", latitude(52), START_LNG));
        long now = System.currentTimeMillis();
        long active = tasks.saveTask(new TaskModel(0, "active", null, place, 100, 0, 0, 0, 0));
        // A range of 30 m is less than the 50 m to the place, so this task is out of range.
        long outOfRange = tasks.saveTask(new TaskModel(0, "out of range", null, place, 30, 0, 0, 0, 0));
        // A snooze from one minute ago is still running, while one from 31 minutes ago has ended.
        long snoozed = tasks.saveTask(new TaskModel(0, "snoozed", null, place, 100, 0, 0, 0, now - 60_000));
        long snoozeOver = tasks.saveTask(new TaskModel(0, "snooze over", null, place, 100, 0, 0, 0, now - 31 * 60_000));
        long done = tasks.saveTask(new TaskModel(0, "done", null, place, 100, 0, 1, 0, 0));
        startService();
        fixAt(2);

        for (long id : new long[]{active, snoozeOver}) {
            Notification reminder = shadowOf(notifications).getNotification((int) id + 5);
            assertEquals(id, shadowOf(reminder.contentIntent).getSavedIntent().getLongExtra("taskIdForAlarm", -1));
        }
        for (long id : new long[]{outOfRange, snoozed, done}) {
            assertNull(shadowOf(notifications).getNotification((int) id + 5));
        }
        // A snoozed task in range still gets its distance updated, about 50 m, while a done task
        // keeps 0.
        assertEquals(50, tasks.getTaskById(snoozed).getLastDistance(), 1);
        assertEquals(0, tasks.getTaskById(done).getLastDistance(), 0);
    }
}
