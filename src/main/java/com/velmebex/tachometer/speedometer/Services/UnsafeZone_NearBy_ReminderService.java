/*
 * Runs a location-watching service. On Android O and later it stays in the foreground with a
 * silent notification. At creation it reads unsafe-zone reports once from Firebase and reduces
 * them to confirmed zone points in latLngArray. After onStartCommand registers MapListener for GPS
 * fixes, each fix is checked first against those points and then against today's not-done tasks
 * from TaskRepository, whose distances are updated and which may trigger a reminder. onCreate must
 * set locManager and mTaskRepository before fixes arrive, and onTaskRemoved schedules a restart so
 * the watching resumes after the app's task is cleared.
 */
package com.velmebex.tachometer.speedometer.Services;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.velmebex.tachometer.speedometer.Activities.Main.MainActivity;
import com.velmebex.tachometer.speedometer.Data.ConstantData;
import com.velmebex.tachometer.speedometer.Nearby.AlarmActivity;
import com.velmebex.tachometer.speedometer.Nearby.DistanceUtils;
import com.velmebex.tachometer.speedometer.Nearby.TaskModel;
import com.velmebex.tachometer.speedometer.Nearby.TaskRepository;
import com.velmebex.tachometer.speedometer.Nearby.TaskStateUtil;
import com.velmebex.tachometer.speedometer.R;
import com.velmebex.tachometer.speedometer.models.UnsafeZoneData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UnsafeZone_NearBy_ReminderService extends Service {
    private static final String TAG = "LocationResultCallback";
    NotificationManager mNotificationManager;
    /**
     * Serves both as the notification id and as the PendingIntent request code of the unsafe-zone
     * alert, so each new alert replaces the previous one instead of stacking.
     */
    private final int KEY_Notification_ID = 1000;

    private ListRefreshReceiver listRefreshReceiver;
    /**
     * Action the refresh receiver is registered for on each start command.
     */
    String REFRESH_DATA_INTENT = "com.example.quickreminder.data.RefreshIntent";

    Context mContext;
    /**
     * Raw reports from the last Firebase read, one per child node, before any counting or
     * filtering.
     */
    ArrayList<UnsafeZoneData> firebaseUnsafeZoneDataArrayList;
    private LocationManager locManager;
    private static final long MIN_TIME_BW_UPDATES = 1000 * 2; // 2 sec
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 1; // 1 meter
    private DatabaseReference mDatabase;
    /**
     * Confirmed zone centres read on every fix. It stays empty until the single Firebase read
     * returns and is then replaced as a whole, so no zone alert can fire before that.
     */
    ArrayList<LatLng> latLngArray = new ArrayList<>();
    Uri soundUri = null;
    /**
     * Built in createNotificationChannel on Android O and later, and lazily in onLocationChanged
     * on older versions where that method never runs.
     */
    private TaskRepository mTaskRepository;
    /**
     * Kept so onDestroy can unregister the same instance that was requested.
     */
    private MapListener mapListener;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("onCreate : ", "Called");
        // Must be set before createNotificationChannel, which builds the TaskRepository from
        // mContext.
        mContext = this;

        // Both steps share one try, so an exception while starting in the foreground also skips
        // the Firebase load.
        try {
            locManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // The channel is created first so the builder is given an existing channel id.
                Notification mNotification = new NotificationCompat.Builder(this, createNotificationChannel(this)).setContentTitle("Location Service")
                        .setSmallIcon(R.mipmap.icon).setCategory("service").setAutoCancel(true).build();
                startForeground(987, mNotification);
            }
            // Starts an asynchronous one-time read. Its result arrives later on the callback and
            // fills latLngArray.
            collectUnsafeLocationFromFirebaseDatabase();
        } catch (Exception e) {
            Log.e(" onCreate startForeground ", "=" + e.toString());
        }
    }

    @Override
    public void onTaskRemoved(final Intent rootIntent) {
        // Schedules a restart of this service 500 ms after the app's task is swiped away. Request
        // code 3 keeps this PendingIntent distinct from the others created here. From Android O
        // on, a background start is refused, so it starts as a foreground service, which onCreate
        // makes it.
        final Intent restartIntent = new Intent(this, UnsafeZone_NearBy_ReminderService.class);
        final PendingIntent service = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? PendingIntent.getForegroundService(this, 3, restartIntent, PendingIntent.FLAG_IMMUTABLE)
                : PendingIntent.getService(this, 3, restartIntent, PendingIntent.FLAG_IMMUTABLE);
        final AlarmManager alarm_mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME does not wake the device, so the restart may be delayed until the
        // device is awake.
        alarm_mgr.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 500, service);
        Log.e("onTaskRemoved", "onTaskRemoved");
        super.onTaskRemoved(rootIntent);
    }

    /**
     * Returns the channel id even when creation throws, so the caller always has an id to build
     * with.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private String createNotificationChannel(Context context) {
        mTaskRepository = new TaskRepository(mContext);

        Log.e("createNotificationChannel : ", "Called");
        try {
            CharSequence name = getString(R.string.app_name);

            // IMPORTANCE_LOW keeps the persistent service notification silent. Reminders are
            // posted on the same channel id, whose importance stays as first created, so it
            // must not be IMPORTANCE_NONE, which hides every notification on it.
            NotificationChannel channel =
                    new NotificationChannel(getString(R.string.default_notification_channel_id),
                            name, NotificationManager.IMPORTANCE_LOW);

            NotificationManager manager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        } catch (Exception e) {
            Log.e("createNotificationChannel ", "=" + e.toString());
        }
        return getString(R.string.default_notification_channel_id);
    }

    /**
     * Returning START_NOT_STICKY without location permission keeps the system from recreating a
     * service that cannot work. Otherwise START_STICKY asks the system to recreate it after it is
     * killed. The receiver registration below runs even if the location setup threw.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("onStartCommand : ", "Called");

        try {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Log.e("onStartCommand : ", "Location permissions not granted");
                return START_NOT_STICKY;

            }
            // If the device has no GPS provider, getProvider returns null and this call throws, so
            // the catch skips the update request.
            locManager.getProvider(LocationManager.GPS_PROVIDER).supportsAltitude();
            // One listener for the service: requesting again with it replaces its registration,
            // so each start command does not add another handler of every fix.
            if (mapListener == null) {
                mapListener = new MapListener();
            }
            // With no Looper argument, fixes are delivered on the calling thread's looper, the
            // service's main thread, so onLocationChanged and its repository calls run there.
            locManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES,
                    MIN_DISTANCE_CHANGE_FOR_UPDATES, mapListener);

            Log.d("GPS Enabled", "GPS Enabled");

        } catch (Exception e) {
            Log.e("onStartCommand : ", "Exception occurred: " + e.getMessage());
        }

        // Ensure listRefreshReceiver is only initialized once
        if (listRefreshReceiver == null) {
            listRefreshReceiver = new ListRefreshReceiver();
        }

        // Create IntentFilter with the specific action
        IntentFilter filter = new IntentFilter(REFRESH_DATA_INTENT);

        // From Tiramisu on, the receiver is registered as not exported, so broadcasts sent by
        // other apps do not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(listRefreshReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(listRefreshReceiver, filter);
        } else {
            registerReceiver(listRefreshReceiver, filter);
        }

        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.e("onDestroy : ", "Called");

        // Clean up and unregister the receiver
        if (listRefreshReceiver != null) {
            unregisterReceiver(listRefreshReceiver);
        }
        if (mapListener != null) {
            // Stops GPS fixes for this listener so none arrive after the service is gone.
            locManager.removeUpdates(mapListener);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Handles each GPS fix in two steps: first the unsafe-zone check against latLngArray, then the
     * task distance check and update.
     */
    public class MapListener implements LocationListener {

        @Override
        public void onLocationChanged(@NonNull Location location) {
            if (location != null) {
                try {
                    Log.e("onLocation Changed: ", "onLocation Change called");

                    try {
                        manageUnsafeZoneNotification(location);

                        if (mTaskRepository == null) {
                            mTaskRepository = new TaskRepository(mContext);
                        }
                        // Only today's not-done tasks are examined. Their state then decides
                        // whether each one is measured.
                        List<TaskModel> tasks = mTaskRepository.getNotDoneTasksForToday();
                        List<TaskModel> activeTasks = new ArrayList<>();
                        for (TaskModel task : tasks) {
                            int taskState = TaskStateUtil.getTaskState(mContext, task);
                            // Tasks in any other state are skipped and left out of activeTasks, so
                            // the later update writes back active tasks only.
                            if (taskState != TaskStateUtil.STATE_ACTIVE_SNOOZED && taskState != TaskStateUtil.STATE_ACTIVE_NOT_SNOOZED) {
                                // Nothing to do for the other states.
                                continue;
                            }
                            float distance = DistanceUtils.getDistance(location,
                                    mTaskRepository.getLocationById(task.getLocationId()));
                            // The distance is stored for snoozed tasks too, so their last distance
                            // stays current while no alert fires.
                            task.setLastDistance(distance);
                            // For example, with a range of 200 and a distance of 150, a
                            // not-snoozed task alerts, while a snoozed one only gets its
                            // lastDistance updated.
                            if (distance <= task.getReminderRange() && taskState == TaskStateUtil.STATE_ACTIVE_NOT_SNOOZED) {
                                alertUser(task);
                            }
                            activeTasks.add(task);
                        }
                        // Writes every active task in one call after the loop, including those
                        // that did not alert.
                        mTaskRepository.updateTasks(activeTasks);
                        Log.i(TAG, "Tasks updated successfully.");
                    } catch (Exception e) {
                        Log.e("getSharedPreferences: ", "" + e.toString());
                    }
                } catch (Exception e) {
                    Log.e("LocationService onLocationChanged", e.toString());
                }
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle arg2) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String arg0) {
        }
    }

    /**
     * onReceive is empty, so refresh broadcasts are received and have no effect.
     */
    private class ListRefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    private void alertUser(final TaskModel task) {
        // An activity opens directly only on Android N or earlier and only when getIsAlarmSet() is
        // 1. For example, a task with its alarm set on Android O still gets a notification.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N && task.getIsAlarmSet() == 1) {
            Intent launchIntent = AlarmActivity.getStartingIntent(this, task.getId());
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(launchIntent);
        } else {
            showReminderNotification(this, task);
        }
    }

    /**
     * Posts one notification per task and plays the unsafe-zone sound for every alert, even when
     * the notification itself stays quiet.
     */
    public void showReminderNotification(final Context context, final TaskModel task) {
        mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        final String notificationTitle = task.getTaskName();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // If the channel already exists, this call only renames it to the task's name. The
            // importance given here applies only when the channel is first created.
            NotificationChannel channel =
                    new NotificationChannel(getString(R.string.default_notification_channel_id),
                            notificationTitle, NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(channel);
        }

        final Notification notification = createReminderNotification(context, task);

        int notificationId = (int) task.getId();
        // The offset of 5 shifts task ids into their own notification slots. For example, task 12
        // posts as 17, and a repeat alert for task 12 replaces that notification.
        mNotificationManager.notify(notificationId+5, notification);

        try {
            // The ringtone is kept in the shared static so the most recently started one can be
            // reached from outside this service. Assigning it here drops the reference to the
            // previous one.
            ConstantData.notification_ringtone = RingtoneManager.getRingtone(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.sound_unsafe));
            ConstantData.notification_ringtone.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * setOnlyAlertOnce means re-posting for the same task while its notification is still shown
     * does not sound or vibrate again.
     */
    private Notification createReminderNotification(final Context context, final TaskModel task) {
        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context,
                getString(R.string.default_notification_channel_id))
                .setContentTitle(task.getTaskName())
                .setContentText(task.getNote())
                .setContentIntent(getReminderPendingIntent(context, task))
                .setColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setSmallIcon(R.mipmap.icon)
                .setAutoCancel(true)
                .setShowWhen(true)
                .setOnlyAlertOnce(true)
                .setDefaults(Notification.DEFAULT_ALL)  // turn on all default settings
                .setPriority(NotificationCompat.PRIORITY_HIGH);

        // Re-sets the same icon and adds the event category, which lets the system sort the
        // reminder as a timed event.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setSmallIcon(R.mipmap.icon)
                    .setCategory(NotificationCompat.CATEGORY_EVENT);
        }

        return notificationBuilder.build();
    }

    private PendingIntent getReminderPendingIntent(final Context context, TaskModel task) {
        // Opens AlarmActivity for this task id. NEW_TASK is needed because the intent may be
        // started from outside an activity.
        final Intent launchIntent = AlarmActivity.getStartingIntent(this, task.getId());
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The task id as request code gives each task its own PendingIntent, so each reminder
        // opens its own task.
        return PendingIntent.getActivity(context, (int) task.getId(), launchIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Posts the unsafe-zone alert on the FCM default channel, separate from the reminder channel.
     * The custom ringtone is played only on Android O and later. Below O, the builder's default
     * notification sound is used.
     */
    public void showNotification(Context mContext) {
        try {

            soundUri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.sound_unsafe);

            final Intent launchIntent = new Intent(mContext, MainActivity.class);
            // CLEAR_TOP brings an existing MainActivity to the front and closes any activities
            // above it, instead of stacking another copy.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            final PendingIntent pendingIntentYes = PendingIntent.getActivity(mContext,
                    KEY_Notification_ID, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            String noti_Msg = mContext.getString(R.string.str_notification_alert_msg);
            String channelId = mContext.getString(R.string.fcm_default_channel);
            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder;
            notificationBuilder = new NotificationCompat.Builder(mContext, channelId)
                    .setSmallIcon(R.mipmap.warning)
                    .setContentTitle(mContext.getString(R.string.app_name))
                    .setContentText(noti_Msg)
                    .setAutoCancel(true)
                    .setSound(sound)
                    .setContentIntent(pendingIntentYes);

            NotificationManager notificationManager =
                    (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId,
                        "Channel human readable title",
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
                try {
                    // Playback failures are swallowed so they never stop the notification from
                    // being posted.
                    ConstantData.notification_ringtone = RingtoneManager.getRingtone(mContext, soundUri);
                    ConstantData.notification_ringtone.play();
                } catch (Exception e) {

                }
            }

            notificationManager.notify(KEY_Notification_ID /* ID of notification */, notificationBuilder.build());

        } catch (Exception e) {
            Log.e("Exception", "" + e.toString());
        }
    }

    /**
     * Stops at the first zone in range, so one fix posts at most one alert. While the user stays
     * inside a zone, every fix (about every 2 seconds) posts again under the same id.
     */
    private void manageUnsafeZoneNotification(Location location) {
        if (latLngArray != null && latLngArray.size() > 0) {
            for (int i = 0; i < latLngArray.size(); i++) {
                double distanceBW = distance(latLngArray.get(i).latitude, latLngArray.get(i).longitude, location.getLatitude(), location.getLongitude());
                // The distance is in miles, so 0.0621 is the radius. For example, a zone 0.05
                // miles away alerts, and one 0.07 miles away does not.
                if (distanceBW <= 0.0621) {
                    showNotification(this);
                    return;
                }
            }
        }
    }

    private void collectUnsafeLocationFromFirebaseDatabase() {
        // Firebase instance
        mDatabase = FirebaseDatabase.getInstance("https://unsafe-zones-db.example").getReference().child("UnSafeZones");

        // A single-value read loads zones once per service creation. Later changes in the database
        // are not seen until the service is recreated. If the read is cancelled, latLngArray stays
        // empty.
        mDatabase.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Each child under UnSafeZones is one report, a map holding user_id, lat and lng.
                // Coordinates are stored as strings and parsed later. An empty node gives null: no
                // zones, so latLngArray stays empty.
                Map<String, Object> usersList = (Map<String, Object>) snapshot.getValue();
                if (usersList != null) {
                    collectRedAlertAreas(usersList);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    /**
     * Every child must have user_id, lat and lng. A missing key makes get return null and toString
     * throw, which stops the remaining entries from being read.
     */
    private void collectRedAlertAreas(Map<String, Object> usersList) {
        firebaseUnsafeZoneDataArrayList = new ArrayList<>();
        for (Map.Entry<String, Object> entry : usersList.entrySet()) {
            Map singleUser = (Map) entry.getValue();


            UnsafeZoneData unsafeZoneData = new UnsafeZoneData();
            unsafeZoneData.setUser_id(singleUser.get("user_id").toString());
            unsafeZoneData.setLat(singleUser.get("lat").toString());
            unsafeZoneData.setLng(singleUser.get("lng").toString());

            firebaseUnsafeZoneDataArrayList.add(unsafeZoneData);
        }

        Log.e("unsafeZoneDataArrayList.size()::", "" + firebaseUnsafeZoneDataArrayList.size());

        find_occurence_of_lat_lang(firebaseUnsafeZoneDataArrayList);
    }

    /**
     * Returns the great-circle distance in miles. For example, two points 0.001 degrees of
     * latitude apart give about 1.745e-5 radians, which times 3958.75 is about 0.069 miles, just
     * outside the 0.0621 radius.
     */
    private double distance(double latitude1, double longitude1, double latitude2, double longitude2) {

        //Radius of earth in Miles. 3959.0 miles == 6371 kilometers
        double radiusOfEarth = 3958.75;

        // Convert degrees to radians.
        double Le = Math.toRadians(latitude2 - latitude1);
        double lambda = Math.toRadians(longitude2 - longitude1);

        // Apply Haversine formula
        double a = Math.pow(Math.sin(Le / 2), 2) + Math.pow(Math.sin(lambda / 2), 2)
                * Math.cos(Math.toRadians(latitude1)) * Math.cos(Math.toRadians(latitude2));

        // The atan2 form keeps the angle accurate for very close points, the range the 0.0621
        // check works in.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1-a));

        return radiusOfEarth * c;
    }

    /**
     * Every report starts at occurrence 1 and counts each other user with a report within 0.0621
     * miles, earlier or later in the list, once however often that user reported. Reports scoring
     * at least 3 are kept, and kept points closer than that are collapsed to the earliest.
     */
    private void find_occurence_of_lat_lang(ArrayList<UnsafeZoneData> reports) {
        // Resetting to 1 makes repeated runs over the same reports start from scratch instead of
        // adding to older counts.
        for (int i = 0; i < reports.size(); i++) {
            reports.get(i).setOccurrence(1);
        }

        for (int i = 0; i < reports.size(); i++) {
            UnsafeZoneData outside_emergency = reports.get(i);
            // Cleared for each outer report, so a user with several nearby reports raises that
            // report's count only once.
            Set<String> counted_users = new HashSet<>();

            // The report itself (j == i) is skipped by the different-user check below.
            for (int j = 0; j < reports.size(); j++) {
                UnsafeZoneData inside_emergency = reports.get(j);


                String out_u_id = outside_emergency.getUser_id();
                String ins_u_id = inside_emergency.getUser_id();

                // Every pair is parsed and measured, so n reports take n squared distance calls. A
                // coordinate string that cannot be parsed throws NumberFormatException and ends
                // the whole computation.
                double distanceBW_Emergency = distance(Double.parseDouble(outside_emergency.getLat()), Double.parseDouble(outside_emergency.getLng()), Double.parseDouble(inside_emergency.getLat()), Double.parseDouble(inside_emergency.getLng()));

                //If distance is within about 100m and reported by another user then we will count the occurrence
                if (distanceBW_Emergency <= 0.0621 && !out_u_id.equals(ins_u_id) && counted_users.add(ins_u_id)) {
                    reports.get(i).setOccurrence(reports.get(i).getOccurrence() + 1);
                }
            }
        }

        ArrayList<UnsafeZoneData> filtered_unsafe_zon_List = new ArrayList<>();
        //Here we are adding the lat lng which reported more than or equal to 3 from different user location
        for (int i = 0; i < reports.size(); i++) {
            // A score of 3 means the report itself plus two other distinct users nearby.
            if (reports.get(i).getOccurrence() >= 3) {
                filtered_unsafe_zon_List.add(reports.get(i));
            }
        }

        // Set when a point is removed, so the next outer pass starts again from the first kept
        // point.
        boolean is_lat_lng_are_close = false;

        //This loop is used to removed the lat lng which is more close to each other
        for (int i = 0; i < filtered_unsafe_zon_List.size(); i++) {
            // This check runs after the loop increment, so i is forced back to 0 and all remaining
            // pairs are compared again. The loop ends after a pass that removes nothing. For
            // example, with P0, P1 and P2 where P1 is close to P0, P1 is removed and P0 is then
            // compared with P2.
            if (is_lat_lng_are_close) {
                i = 0;
                is_lat_lng_are_close = false;
            }
            UnsafeZoneData outside_emergency = filtered_unsafe_zon_List.get(i);
            for (int j = i + 1; j < filtered_unsafe_zon_List.size(); j++) {
                UnsafeZoneData inside_emergency = filtered_unsafe_zon_List.get(j);
                double distanceBW_Emergency = distance(Double.parseDouble(outside_emergency.getLat()), Double.parseDouble(outside_emergency.getLng()), Double.parseDouble(inside_emergency.getLat()), Double.parseDouble(inside_emergency.getLng()));

                //If distance is within about 100m then we drop the later point and start over
                if (distanceBW_Emergency <= 0.0621) {
                    // Only the later point is removed, so the earliest report in list order
                    // survives as the zone centre.
                    filtered_unsafe_zon_List.remove(j);
                    is_lat_lng_are_close = true;
                    break;
                }
            }
        }

        Log.e("unsafeZoneDataArrayList.size()_final", "" + filtered_unsafe_zon_List.size());


        // A new list replaces the old one instead of clearing it, so the listener sees either the
        // old list or the finished new one.
        latLngArray = new ArrayList<>();

        for (int k = 0; k < filtered_unsafe_zon_List.size(); k++) {
            String lat = filtered_unsafe_zon_List.get(k).getLat();
            String lng = filtered_unsafe_zon_List.get(k).getLng();

            double lat_double = Double.parseDouble(lat);
            double lng_double = Double.parseDouble(lng);

            latLngArray.add(new LatLng(lat_double, lng_double));
        }

        Log.e("latLngArray.size()@@", "" + latLngArray.size());
    }
}
