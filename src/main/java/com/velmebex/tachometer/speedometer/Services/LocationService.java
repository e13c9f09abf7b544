/*
 * Runs a location service that listens to the GPS provider, or to the network provider when GPS is
 * off. Each fix becomes a speed, a running average, a top speed, an altitude and a running
 * distance, which go to the shared preference store, to a "RefreshData" broadcast and to EventBus
 * Pusher events. A "TrackingData" broadcast starts and stops a tracking session whose distance and
 * speeds are kept apart and sent as "RefreshTrackingData". A one-second Timer thread counts total
 * time and waiting time, reading fixes that the main-thread listener writes into static fields
 * here and in ConstantData. Side paths sound speed-limit alerts, raise nearby-task reminders and
 * flag unsafe zones loaded from a Firebase database.
 */
package com.velmebex.tachometer.speedometer.Services;

import android.Manifest;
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
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.velmebex.tachometer.speedometer.Activities.Main.MainActivity;
import com.velmebex.tachometer.speedometer.Data.ConstantData;
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference;
import com.velmebex.tachometer.speedometer.Nearby.AlarmActivity;
import com.velmebex.tachometer.speedometer.Nearby.DistanceUtils;
import com.velmebex.tachometer.speedometer.Nearby.TaskModel;
import com.velmebex.tachometer.speedometer.Nearby.TaskRepository;
import com.velmebex.tachometer.speedometer.Nearby.TaskStateUtil;
import com.velmebex.tachometer.speedometer.R;
import com.velmebex.tachometer.speedometer.models.Pusher;
import com.velmebex.tachometer.speedometer.models.UnsafeZoneData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static java.lang.Math.abs;
import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.pow;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

public class LocationService extends Service {

    private static final String PROX_ALERT_INTENT = "com.example.gps.speedometer.ProximityAlert";
    /**
     * Passed with MIN_TIME_BW_UPDATES to requestLocationUpdates, so fixes come at most about every
     * 2 s and only after about 1 m of movement.
     */
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 1;
    private static final long MIN_TIME_BW_UPDATES = 2000; // 2 seconds
    private static final String TAG = "LocationResultCallback";
    /**
     * An intent carrying this action makes onStartCommand stop the service on API 26 and up, not
     * start it.
     */
    public static final String ACTION_START_FOREGROUND_SERVICE = "ACTION_START_FOREGROUND_SERVICE";
    /**
     * Held in metres while a fix is handled, but reloaded on every fix from the "TotalDistance"
     * preference, which is kept in km. That preference, not this field, carries the total across
     * restarts.
     */
    public static double totalDistance = 0;
    /**
     * Each fix that has a speed is appended here as Location.toString() text. It is created in
     * onStartCommand, so the listener relies on at least one start command having run. Index 1, or
     * index 0 while only one entry exists, becomes the "latlong_start" extra.
     */
    public static ArrayList<String> locationArrayList;
    /**
     * Speeds in km/h as strings, one for each fix that moved. The average is taken over all
     * entries. onStartCommand, a reset event and the start of a tracking session each replace it
     * with an empty list.
     */
    public static ArrayList<String> avgArray;
    /**
     * Top speed in m/s since this instance started or was last reset.
     */
    private float maxSpeed = 0;
    /**
     * Top speed in m/s within the current tracking session. It is zeroed when a session starts.
     */
    private float maxSpeedTracking = 0;
    private float trackingMaxSpeed = 0;
    private boolean gps_enabled = false;
    /**
     * Static, so other classes can see whether the network provider was enabled when onCreate ran.
     */
    public static boolean isNetworkEnabled = false;

    /**
     * The previous accepted fix, from which each new distance is measured. It stays null until the
     * first fix, and the timer does nothing beyond counting until it is set.
     */
    private Location lastLoc = null;
    /**
     * The timer's copy of ConstantData.currentTrackLocation from the previous tick. It is compared
     * by reference to tell whether a new fix arrived in between.
     */
    private Location lastTrackLoc = null;
    private long lastTime = 0;
    private LocationManager locManager;
    /**
     * A single instance, so that removeUpdates in onDestroy removes the same listener that
     * onCreate registered.
     */
    private final MapListener mapListener = new MapListener();

    /**
     * The limit check runs only when this equals 2.
     */
    private int spped_limit;
    /**
     * The limit, in the unit chosen by currentUnit. It is capped while a fix is handled and reread
     * from preferences on the next fix.
     */
    private int spped_limit_value;
    /**
     * A value of 1 compares speeds in km/h. Any other value compares them in mph.
     */
    private int currentUnit;
    /**
     * A value of 1 selects the lower caps: 120 km/h or 60 mph, against 360 or 180.
     */
    private int isMode_Bike;
    private Timer timer, timerTotalTime;

    private TrackingDataReceiver trackingDataReceiver;
    /**
     * The path of a tracking session. It is seeded with the current fix when the session starts,
     * saved as JSON under "Tracking_Array" when it stops, and then dropped.
     */
    private ArrayList<Location> arrayListLocation;
    /**
     * Session speeds in km/h as strings, averaged like avgArray. It is null between sessions and
     * recreated by the listener when needed.
     */
    public static ArrayList<String> trackingAvgArray;
    /**
     * Set by the "TrackingData" receiver, but overwritten on each fix by the
     * "PREFERENCE_KEY_TRACKING_FLAG" preference.
     */
    private boolean isTrackingRunning = false;
    /**
     * Session distance in metres. It is zeroed on every fix handled while no session runs.
     */
    public static double trackingTotalDistance = 0;
    /**
     * Copies of the two most recent fixes, refreshed on each fix. The timer logs location_lat and
     * location_long.
     */
    private double lastLoc_lat;
    private double lastLoc_long;
    private double location_lat;
    private double location_long;
    private double location_accuracy;
    private double last_acurecy;
    boolean canGetLocation = false;

    /**
     * Created lazily, either in createNotificationChannel or on the first reminder check.
     */
    private TaskRepository mTaskRepository;


    /**
     * Used both as the id of the unsafe-zone notification and as the request code of its
     * PendingIntent, so a repeat alert replaces the earlier one.
     */
    private final int KEY_Notification_ID = 1000; // if in your application is one notification
    NotificationManager mNotificationManager;
    private DatabaseReference mDatabase;
    ArrayList<UnsafeZoneData> firebaseUnsafeZoneDataArrayList;
    Uri soundUri = null;

    /**
     * Centres of the unsafe zones that survive filtering. It is empty until the Firebase data
     * loads, and each load replaces it.
     */
    ArrayList<LatLng> latLngArray = new ArrayList<>();

    public LocationService() {
    }

    /**
     * Registers with EventBus, goes to the foreground on API 26 and up, reads the limit and unit
     * preferences, starts the one-second timer, registers the "TrackingData" receiver, then asks
     * for location updates. It also seeds the current fix from the last known location.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("LocationService ", "onCreate()");
        Log.e("Total Distance",""+(totalDistance/1000));
        EventBus.getDefault().register(this);

        try{
            if (Build.VERSION.SDK_INT >= 26) {
                createNotificationChannel(LocationService.this);
                Notification notification = new Notification.Builder(LocationService.this, getString(R.string.default_notification_channel_id))
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(getString(R.string.app_name))
                        .setSmallIcon(R.mipmap.icon)
                        .setCategory(Notification.CATEGORY_SERVICE)
                        .setAutoCancel(true)
                        .build();
                // onStartCommand and onUnbind reuse id 1, so they replace this notification rather
                // than add another.
                startForeground(1, notification);
            }
        }catch (Exception e){
        }

        // ------ Get data is mode_bike, speed_limit, speed_limit_value from shared preference ------- //
        ConstantData.gps_SharedPreference = SharedPreference.getInstance(LocationService.this);
        // These preferences are also reread on every fix, so a changed setting takes effect at the
        // next fix.
        spped_limit = ConstantData.gps_SharedPreference.getInt("PREFERENCE_KEY_SPEED_LIMIT");
        spped_limit_value = ConstantData.gps_SharedPreference.getInt("PREFERENCE_KEY_SPEED_LIMIT_VALUE", ConstantData.SPEED_LIMIT_VALUE_MIN);
        currentUnit = ConstantData.gps_SharedPreference.getInt("km_mile");
        isMode_Bike = ConstantData.gps_SharedPreference.getInt("car_cycle");


        // ------ Timer for calculate time when speed is 0 Km ( Time Gone ) --------- //
        timer = new Timer();
        // Runs every 1000 ms after a 1000 ms delay on a Timer thread, not the main thread. Each
        // tick adds one second to ConstantData.TotalTime. Nothing below runs until a first fix has
        // set lastLoc.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Counts every second the service lives, whether or not a fix exists.
                ConstantData.TotalTime = ConstantData.TotalTime + 1;
                Log.e("TotalTime", "" + ConstantData.TotalTime);
                if (lastLoc != null) {
                    Log.e("Timer lastLoc.getLatitude()", "" + lastLoc.getLatitude());
                    Log.e("Timer lastLoc.getLongitude()", "" + lastLoc.getLongitude());
                    Log.e("Timer location.getLatitude()", "" + ConstantData.currentLocation.getLatitude() + " " + location_lat);
                    Log.e("Timer location.getLongitude()", "" + ConstantData.currentLocation.getLongitude() + " " + location_long);
                    Log.e("Timer distanceTo", "" + lastLoc.distanceTo(ConstantData.currentLocation));
                    // The listener assigns each delivered fix to currentTrackLocation, so the same
                    // reference on two ticks means no fix arrived during that second.
                    if (lastTrackLoc == ConstantData.currentTrackLocation) {
                        ConstantData.is_same_loaction = true;
                    } else {
                        ConstantData.is_same_loaction = false;
                    }

                    lastTrackLoc = ConstantData.currentTrackLocation;
                    if (ConstantData.currentTrackLocation != null) {
                        Log.e("currentSpeed", "" + ConstantData.currentLocation.getSpeed());
                        // Location.getSpeed() returns 0 when a fix carries no speed, so such fixes
                        // also count as waiting. For example, 10 stationary ticks raise WaitTime
                        // by 10 and send ten speed-0 broadcasts.
                        if (ConstantData.currentLocation.getSpeed() <= 0) {
                            try {
                                ConstantData.WaitTime = ConstantData.WaitTime + 1;
                                Log.e("WaitTime", "" + ConstantData.WaitTime);
                                // Each waiting second tells receivers of this action that the
                                // speed is 0, since the listener sends nothing while no new fix
                                // arrives.
                                Intent intent = new Intent("REFRESH_DATA_INTENT_GPS_ISSUE");
                                intent.putExtra("SPEED", 0.0f);
                                sendBroadcast(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }, 1000, 1000);



        // ---- receiver for tracking data events ----- //
        try {
            // The receiver is created once and unregistered in onDestroy.
            if (trackingDataReceiver == null) {
                trackingDataReceiver = new TrackingDataReceiver();
            }
            IntentFilter intentFilter = new IntentFilter("TrackingData");
            registerReceiver(trackingDataReceiver, intentFilter);
        } catch (Exception e) {
        }


        // get location from location manager
            try {
                locManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
                try {
                    gps_enabled = locManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                } catch (Exception e) {
                    Log.e("GPS Provider Exception", e.toString());
                }
                try {
                    isNetworkEnabled = locManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                } catch (Exception e) {
                    Log.e("NETWORK_PROVIDER Exception", e.toString());
                }

                // With neither provider enabled, no updates are requested and canGetLocation stays
                // false. Only the timer and the receiver run.
                if (!gps_enabled && !isNetworkEnabled) {
                } else {
                    this.canGetLocation = true;
                    // First get location from GPS Provider
                    if (gps_enabled) {
                            // On a new instance lastLoc is still null at this point, so the GPS
                            // request and the last-known seed always run.
                            if (lastLoc == null) {
                            try {
                                    locManager.getProvider(LocationManager.GPS_PROVIDER).supportsAltitude();
                                    // Without either location permission, onCreate returns here.
                                    // The timer and the receiver set up above keep running, but no
                                    // fix ever arrives.
                                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }
                                    // The listener is called on the main looper, because onCreate
                                    // runs on the main thread.
                                    locManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES,
                                        MIN_DISTANCE_CHANGE_FOR_UPDATES, mapListener);
                                    Log.d("GPS Enabled", "GPS Enabled");

                            }catch (Exception e){}
                            if (locManager != null) {
                                // A cached last-known fix, if any, becomes the base for the first
                                // measured distance. It can be old, so the first step may span a
                                // long way. If it is null, the first callback only seeds lastLoc.
                                lastLoc = locManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                                if (lastLoc != null) {
                                    ConstantData.currentLocation = lastLoc;
                                    ConstantData.currentTrackLocation = lastLoc;
                                }
                            }
                        }else{
                            ConstantData.currentLocation = lastLoc;
                        }
                    }

                    // if GPS Disable, get location from Network Provider
                    else if (isNetworkEnabled) {
                        try{
                            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            locManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES,
                                    MIN_DISTANCE_CHANGE_FOR_UPDATES, mapListener);
                            Log.d("Network", "Network");
                        }catch (Exception e){}

                        if (locManager != null) {
                            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            // Same seeding as on the GPS path, from the network provider's last
                            // known fix.
                            lastLoc = locManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                            if (lastLoc != null) {
                                ConstantData.currentLocation = lastLoc;
                                ConstantData.currentTrackLocation = lastLoc;
                            }
                        }
                    }

                }
            } catch (Exception ex) {
                Log.e("LocationService oncreate", ex.toString());
            }
    }

    /**
     * While a client is bound, the service leaves the foreground and its notification is removed.
     */
    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        stopForeground(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        stopForeground(true);
        // Binding clients get no interface. Binding only changes the foreground state.
        return null;
    }

    /**
     * Returning true makes the system call onRebind, not onBind, when a client binds again. The
     * foreground notification comes back while no client is bound.
     */
    @Override public boolean onUnbind(Intent intent) {
        super.onUnbind(intent);
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                createNotificationChannel(LocationService.this);
                Notification notification = new Notification.Builder(LocationService.this, getString(R.string.default_notification_channel_id))
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(getString(R.string.app_name))
                        .setSmallIcon(R.mipmap.icon)
                        .setCategory(Notification.CATEGORY_SERVICE)
                        .setAutoCancel(true)
                        .build();
                startForeground(1, notification);
            }
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Enters the foreground again on each start, as API 26 and up expects soon after
     * startForegroundService. Then it handles the stop action and resets the per-start lists.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        try {
            if (Build.VERSION.SDK_INT >= 26) {
                createNotificationChannel(LocationService.this);
                Notification notification = new Notification.Builder(LocationService.this, getString(R.string.default_notification_channel_id))
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(getString(R.string.app_name))
                        .setSmallIcon(R.mipmap.icon)
                        .setCategory(Notification.CATEGORY_SERVICE)
                        .setAutoCancel(true)
                        .build();
                startForeground(1, notification);
            }
        } catch (Exception e) {
        }

        try {
            // The null check is needed because a sticky restart can deliver a null intent.
            if (intent != null && Build.VERSION.SDK_INT >= 26) {
                String action = intent.getAction();
                if (action != null) {
                    if (action.equalsIgnoreCase(ACTION_START_FOREGROUND_SERVICE)) {
                        stopForegroundService();
                    }
                }
            }
        }catch (Exception e){
            Log.e("Exception servive: ","-:"+e.toString());
        }
        // Every start command clears the running average and the start-point list, so the average
        // restarts from the next moving fix.
        avgArray = new ArrayList<>();
        locationArrayList = new ArrayList<>();
        if (ConstantData.gps_SharedPreference == null) {
            ConstantData.gps_SharedPreference = SharedPreference.getInstance(LocationService.this);
        }
        // Service's default result, START_STICKY, lets the system restart the service after it is
        // killed.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Also creates mTaskRepository as a side effect. The channel uses IMPORTANCE_LOW, so the
     * foreground notification is silent. All failures are swallowed, and the channel id is
     * returned either way.
     */
    private String createNotificationChannel(Context mContext) {
        try {
            mTaskRepository = new TaskRepository(mContext);
            CharSequence channelName = getString(R.string.app_name);
            NotificationChannel notificationChannel = null;
            // Re-creating a channel with an existing id does not change its importance.
            // showNotification and showReminderNotification reuse this id with higher importance,
            // so whichever call creates the channel first decides how it alerts; IMPORTANCE_NONE
            // here would hide every reminder posted on it.
            notificationChannel = new NotificationChannel(getString(R.string.default_notification_channel_id), channelName, NotificationManager.IMPORTANCE_LOW);
            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        } catch (Exception e) {
        }
        // Callers use only the side effects. The returned id is ignored.
        return getString(R.string.default_notification_channel_id);
    }

    /**
     * Removes the notification and stops the service. onDestroy follows once no client is bound.
     */
    public void stopForegroundService() {
        stopForeground(true);
        stopSelf();
    }

    // check nearby reminder set and alert if needed
    private void manage_nearby_reminder(Location location) {
        try {
            if (mTaskRepository == null) {
                mTaskRepository = new TaskRepository(this);
            }
            // Only today's unfinished tasks are checked, and only those in one of the two active
            // states are updated. The distance is saved for both states, but an alert fires only
            // for a task that is not snoozed and is within range. With a range of 200 and a
            // distance of 150, a not-snoozed task alerts, while a snoozed one only records 150.
            List<TaskModel> mTaskModelList = mTaskRepository.getNotDoneTasksForToday();
            List<TaskModel> mFilterTaskModelList = new ArrayList<>();
            for (TaskModel mTaskModel : mTaskModelList) {
                int mTaskState = TaskStateUtil.getTaskState(this, mTaskModel);
                if (mTaskState == TaskStateUtil.STATE_ACTIVE_SNOOZED || mTaskState == TaskStateUtil.STATE_ACTIVE_NOT_SNOOZED) {
                    float distance = DistanceUtils.getDistance(location, mTaskRepository.getLocationById(mTaskModel.getLocationId()));
                    mTaskModel.setLastDistance(distance);
                    if (distance <= mTaskModel.getReminderRange() &&
                            mTaskState == TaskStateUtil.STATE_ACTIVE_NOT_SNOOZED) {
                        alertUser(mTaskModel);
                    }
                    mFilterTaskModelList.add(mTaskModel);
                }
            }
            // Writes back only the active tasks, with their new last distances. Other tasks are
            // left as stored.
            mTaskRepository.updateTasks(mFilterTaskModelList);
            Log.i(TAG, "Tasks updated successfully.");
        } catch (Exception e) {
            Log.e("getSharedPreferences: ", "" + e.toString());
        }
    }

    /**
     * Haversine distance with an Earth radius of 6,371,000 m, rounded to whole metres. Points
     * 0.001° of latitude apart give 6371000 × 1.745e-5 ≈ 111 m.
     */
    private long calculateDistance(double lat1, double Lng1, double lat2, double Lng2) {
        double dLatitude = Math.toRadians(lat2 - lat1);
        double dLongitude = Math.toRadians(Lng2 - Lng1);

        double a = Math.sin(dLatitude / 2) * Math.sin(dLatitude / 2) +
                Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                        Math.sin(dLongitude / 2) * Math.sin(dLongitude / 2);

        double c = 6371000 * 2 * Math.asin(Math.sqrt(a)); //This will return results in meters

        return Math.round(c);
    }

    /**
     * EventBus calls this on the main thread. This service also posts Pusher events, such as
     * "Location_lat", which reach here and match no case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Pusher event) {
        String action = event.getAction();
        // The stop-tracking event is accepted but has no effect. Tracking state changes arrive
        // through the "TrackingData" broadcast instead. A data reset clears the running average
        // and top speed.
        switch (action) {
            case "EVENTBUS_PUSH_STOP_TRACKING":
                break;
            case "EVENTBUS_PUSH_RESET_DATA":
                avgArray = new ArrayList<>();
                maxSpeed = 0;
                break;
        }
    }

    /**
     * Registered with the location manager in onCreate. Its callbacks run on the main thread,
     * while the timer reads the same fields from its own thread.
     */
    public class MapListener implements LocationListener
    {
        /**
         * For each fix, in order: reread preferences, publish the fix, seed on the first call,
         * average the earlier speeds, skip fixes without speed, add the step distance to the
         * stored total, publish the results, update any tracking session, advance lastLoc, then
         * check the speed limit.
         */
        public void onLocationChanged(Location location)
        {
            if (location != null) {
                try {
                    Log.e("onLocation Changed: ", "onLocation Change called");
                    try {
                        if (ConstantData.gps_SharedPreference != null) {
                            spped_limit = ConstantData.gps_SharedPreference.getInt("PREFERENCE_KEY_SPEED_LIMIT");
                            spped_limit_value = ConstantData.gps_SharedPreference.getInt("PREFERENCE_KEY_SPEED_LIMIT_VALUE", ConstantData.SPEED_LIMIT_VALUE_MIN);
                            currentUnit = ConstantData.gps_SharedPreference.getInt("km_mile");
                            isMode_Bike = ConstantData.gps_SharedPreference.getInt("car_cycle");
                            // The tracking flag from preferences wins over the one set by the
                            // receiver, from this fix on.
                            isTrackingRunning = ConstantData.gps_SharedPreference.getBoolean("PREFERENCE_KEY_TRACKING_FLAG", false);
                        }
                    } catch (Exception e) {
                        Log.e("getSharedPreferences: ", "" + e.toString());
                    }
                    // get the current location; the timer counts waiting time against the newest fix
                    ConstantData.currentLocation = location;
                    ConstantData.currentTrackLocation = location;
                    // The first fix only seeds lastLoc. No distance or speed is published until
                    // the second.
                    if (lastLoc == null) {
                        if (location != null) {
                            lastTime = System.currentTimeMillis();
                            lastLoc = location;
                        }
                        return;
                    }
                    // The average is taken before this fix's speed is added, so the published
                    // average lags one fix. With avgArray ["36.0", "54.0"], average_kmph is 45 and
                    // average_mph is 45 × mile_converter.
                    float average_kmph = 0;
                    float average_mph = 0;
                    if (avgArray != null) {
                        float average_speed = 0;
                        float average_speed_mph = 0;
                        for (int i = 0; i < avgArray.size(); i++) {
                            average_speed += Float.parseFloat(avgArray.get(i));
                            average_speed_mph += (Float.parseFloat(avgArray.get(i)) * ConstantData.mile_converter);
                        }
                        if (avgArray.size() > 0) {
                            average_kmph = average_speed / avgArray.size();
                            average_mph = average_speed_mph / avgArray.size();
                        } else {
                            average_kmph = 0;
                            average_mph = 0;
                        }
                    } else {
                        avgArray = new ArrayList<>();
                        average_kmph = 0;
                        average_mph = 0;
                    }

                    double dis = 0.0;
                    // ------ Calculate Altitude if has altitude ------- //
                    double altitude = 0;
                    try {
                        if (location.hasAltitude()) {
                            altitude = location.getAltitude();
                        }
                        // A fix without speed returns here, after becoming the current fix but
                        // without moving lastLoc. The next step is then measured from the older
                        // fix.
                        if (!location.hasSpeed()) {
                            return;
                        }
                        locationArrayList.add(String.valueOf(location));
                    } catch (Exception e) {
                        Log.e("Get Speed error : ", e.toString());
                        return;
                    }
                    try {
                        float speed = location.getSpeed();
                        Log.e("speed",""+speed);

                        // ------ Show All latitude and longitude

                        Log.e("lastLoc.getLatitude()", "" + lastLoc.getLatitude());
                        Log.e("lastLoc.getLongitude()", "" + lastLoc.getLongitude());
                        Log.e("location.getLatitude()", "" + location.getLatitude());
                        Log.e("location.getLongitude()", "" + location.getLongitude());


                        // ------  Collect last location lattitude & longitude, current location latitude & longitude, last acuurecy of lastlocation & current accuracy ------- //
                        lastLoc_lat = lastLoc.getLatitude();
                        lastLoc_long = lastLoc.getLongitude();
                        location_lat = location.getLatitude();
                        location_long = location.getLongitude();
                        last_acurecy = lastLoc.getAccuracy();
                        location_accuracy = location.getAccuracy();
                        Log.e("last_acurecy", "" + last_acurecy);
                        Log.e("location_accuracy", "" + location_accuracy);

                        // ------ Show all data is same or not ------ //
                        if (lastLoc.getLatitude() == location.getLatitude() || lastLoc.getLongitude() == location.getLongitude()) {
                        } else {
                        }

                        // ------ Calculate Total distance from shared preference ------- //
                        totalDistance = Double.parseDouble(ConstantData.gps_SharedPreference.getString("TotalDistance", "0"));
                        totalDistance = totalDistance * 1000;

                        // ------- Calculate distance between two point -------- //
                        dis = lastLoc.distanceTo(location);
                        totalDistance = (totalDistance + dis);

                        // Only fixes that moved enter the average, converted from m/s to km/h. For
                        // example, 10 m/s is stored as "36.0".
                        if(dis > 0.0){
                                avgArray.add("" + speed * 3.6);
                        }


                        // -------- Store total distance in shared preference ----- //
                        try {
                            ConstantData.gps_SharedPreference.putString("TotalDistance", "" + (totalDistance / 1000));
                        } catch (Exception e) {
                            Log.e("Error in Store Distance", e.toString());
                        }

                        Log.e("Total Distance", "" + (totalDistance / 1000));


                        Log.e("speed",""+speed);

                        // maxSpeed stays in m/s and lives until this service instance ends, a
                        // tracking session starts or the data is reset. It is written to
                        // preferences and extras unconverted.
                        if (speed > maxSpeed) {
                            maxSpeed = speed;
                        }

                        Intent intent = new Intent("RefreshData");
                        ConstantData.gps_SharedPreference.putFloat("SPEED", speed);
                        ConstantData.gps_SharedPreference.putFloat("AVERAGE_KM", average_kmph);
                        ConstantData.gps_SharedPreference.putFloat("AVERAGE_MPH", average_mph);
                        ConstantData.gps_SharedPreference.putFloat("MAXSPEED", maxSpeed);
                        ConstantData.gps_SharedPreference.putFloat("ALTITUDE", (float) abs(altitude));
                        ConstantData.gps_SharedPreference.putDouble_to_Long("DISTANCE_KM", (totalDistance / 1000));
                        ConstantData.gps_SharedPreference.putDouble_to_Long("last_latitude", location_lat);

                        // Carries lastLoc, which is still the previous fix at this point, together
                        // with the speed in km/h.
                        EventBus.getDefault().post(new Pusher("Location_lat",lastLoc,speed*3.6));

                        intent.putExtra("SPEED", speed);
                        intent.putExtra("AVERAGE_KM", average_kmph);
                        intent.putExtra("AVERAGE_MPH", average_mph);
                        intent.putExtra("MAXSPEED", maxSpeed);
                        // This extra is only the current step in km. The running total goes to the
                        // "DISTANCE_KM" preference.
                        intent.putExtra("DISTANCE", (dis / 1000));
                        intent.putExtra("ALTITUDE", abs(altitude));

                        // With five entries, the start point is the entry at index 1. With one
                        // entry, it is the entry at index 0.
                        if (locationArrayList.size() > 1) {
                            Log.e("locationArrayList.get(1)", "" + locationArrayList.get(1));
                            intent.putExtra("latlong_start", locationArrayList.get(1));
                        } else {
                            Log.e("locationArrayList.get(0)", "" + locationArrayList.get(0));
                            intent.putExtra("latlong_start", locationArrayList.get(0));
                        }
                        intent.putExtra("latlong_end", String.valueOf(location));
                        sendBroadcast(intent);
                        lastTime = System.currentTimeMillis();

                        // The tracking branch repeats the general bookkeeping with its own list,
                        // distance and top speed, then publishes them to preferences, to a
                        // broadcast and to two EventBus events.
                        if (isTrackingRunning == true) {
                            float avgSpeed = 0;
                            if (trackingAvgArray != null) {
                                float average = 0;
                                for (int i = 0; i < trackingAvgArray.size(); i++) {
                                    average = average + Float.parseFloat(trackingAvgArray.get(i));
                                }
                                if (trackingAvgArray.size() > 0) {
                                    avgSpeed = average / trackingAvgArray.size();
                                } else {
                                    avgSpeed = 0;
                                }
                            } else {
                                trackingAvgArray = new ArrayList<>();
                                avgSpeed = 0;
                            }

                            double to_distance = lastLoc.distanceTo(location);
                            Log.e("to_distance",""+to_distance);

                            // Every step adds to the session distance, including zero steps, but
                            // only steps that moved enter the session average.
                            trackingTotalDistance = trackingTotalDistance + to_distance;
                            if(to_distance > 0.0){
                                    trackingAvgArray.add("" + speed * 3.6);
                            }
                            if (speed > maxSpeedTracking) {
                                maxSpeedTracking = speed;
                            }
                            ConstantData.gps_SharedPreference.putString("Tracking_Current_Distance", "" + (trackingTotalDistance / 1000));
                            ConstantData.gps_SharedPreference.putString("Tracking_Average_Speed", "" + avgSpeed);
                            // maxSpeedTracking is kept in m/s, so it is multiplied by 3.6 for the
                            // stored string and the EventBus event. The broadcast extra stays in m/s.
                            ConstantData.gps_SharedPreference.putString("Tracking_Max_Speed", "" + (maxSpeedTracking * 3.6));


                            Intent trackingIntent = new Intent("RefreshTrackingData");
                            trackingIntent.putExtra("SPEED", speed);
                            trackingIntent.putExtra("AVERAGE_KM", avgSpeed);
                            trackingIntent.putExtra("MAXSPEED", maxSpeedTracking);
                            trackingIntent.putExtra("DISTANCE_KM", trackingTotalDistance / 1000);
                            sendBroadcast(trackingIntent);

                            EventBus.getDefault().post(new Pusher("EVENTBUS_PUSH_GET_CURRENT_DISTANCE", (trackingTotalDistance / 1000)));
                            EventBus.getDefault().post(new Pusher("EVENTBUS_PUSH_GET_SPEED_DATA", avgSpeed, (float) (maxSpeedTracking * 3.6), (trackingTotalDistance / 1000)));
                        } else {
                            // With no session running, the session distance and its stored values
                            // are zeroed on every fix.
                            trackingTotalDistance = 0;
                            ConstantData.gps_SharedPreference.putDouble_to_Long("DISTANCE", 0);
                            ConstantData.gps_SharedPreference.putString("Tracking_Current_Distance", "0");
                        }

                        // lastLoc advances only here, after a fix with a speed has been handled in
                        // full.
                        lastLoc = location;
                        // Converts m/s to km/h and then to mph. For example, 25 m/s gives 90 km/h.
                        float speed_kmph = (float) (speed * 3.6);
                        float speed_mph = (float) (speed_kmph * ConstantData.mile_converter);
                        try {
                            // The cap applies to the field only for this fix. For example, a 400
                            // km/h limit in car mode is held at 360.
                            if (spped_limit == 2) {
                                if (currentUnit == 1) {
                                    if (isMode_Bike == 1) {
                                        if (spped_limit_value > 120) {
                                            spped_limit_value = 120;
                                        }
                                    } else {
                                        if (spped_limit_value > 360) {
                                            spped_limit_value = 360;
                                        }
                                    }
                                } else {
                                    if (isMode_Bike == 1) {
                                        if (spped_limit_value > 60) {
                                            spped_limit_value = 60;
                                        }
                                    } else {
                                        if (spped_limit_value > 180) {
                                            spped_limit_value = 180;
                                        }
                                    }
                                }
                                if (currentUnit == 1) {
                                    // An alert needs an upward crossing, with the last speed below
                                    // the limit and the current speed above it. With a limit of
                                    // 80, going from 78 to 83 sounds the alert, and a following 85
                                    // does not. Nothing sounds while ConstantData.alert_open_flag
                                    // is set.
                                    if (speed_kmph > spped_limit_value && ConstantData.last_speed < spped_limit_value) {
                                        if (ConstantData.alert_open_flag == false) {
                                            final MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.sound);
                                            // Each crossing makes its own player, freed once its sound ends.
                                            mp.setOnCompletionListener(player -> player.release());
                                            mp.start();
                                        }
                                    }
                                    // The last speed is stored in the same unit as the comparison,
                                    // ready for the next fix's crossing test.
                                    ConstantData.last_speed = (speed_kmph);

                                } else {
                                    // The mph path shows a toast where the km/h path plays a
                                    // sound. It uses the same crossing rule.
                                    if (speed_mph > spped_limit_value && ConstantData.last_speed < spped_limit_value) {
                                        if (ConstantData.alert_open_flag == false) {
                                            Toast.makeText(LocationService.this, "Stop limit", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                    ConstantData.last_speed = (speed_mph);
                                }
                            }
                        } catch (Exception e) {
                            Log.e("Error in spped_limit_value", e.toString());
                        }
                    } catch (Exception e) {
                        Log.e("Error in spped_limit_value", e.toString());
                    }
                } catch (Exception ex) {
                    Log.e("LocationService onLocationChanged", ex.toString());
                }
            }
        }

        /**
         * Provider changes are ignored. The provider chosen in onCreate stays registered.
         */
        public void onProviderDisabled(String provider) {}

        public void onProviderEnabled(String provider) {}

        public void onStatusChanged(String provider, int status, Bundle extras) {}
    }

    /**
     * Starts or ends a tracking session on each "TrackingData" broadcast. A missing
     * "IsTracking_Running" extra reads as false and is treated as a stop.
     */
    private class TrackingDataReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, final Intent intent) {
            String action = intent.getAction();
            if (action.equals("TrackingData")) {
                try {
                    isTrackingRunning = intent.getBooleanExtra("IsTracking_Running", false);
                    Log.e("isTrackingRunning", "" + isTrackingRunning);
                    // Starting a session resets the session distance, speeds and stored strings,
                    // and the average and max speed that "RefreshData" carries to the screen.
                    // The current fix, if any, becomes the first path point.
                    if (isTrackingRunning == true) {
                        avgArray = new ArrayList<>();
                        maxSpeed = 0;
                        arrayListLocation = new ArrayList<>();
                        if (lastLoc != null) {
                            arrayListLocation.add(lastLoc);
                        }
                        trackingAvgArray = new ArrayList<>();
                        trackingTotalDistance = 0;
                        maxSpeedTracking = 0;
                        ConstantData.gps_SharedPreference.putString("Tracking_Current_Distance", "" + "0");
                        ConstantData.gps_SharedPreference.putString("Tracking_Average_Speed", "" + 0);
                        ConstantData.gps_SharedPreference.putString("Tracking_Max_Speed", "" + (maxSpeedTracking * 3.6));
                    } else {
                        Gson gson = new Gson();
                        // Stopping without a prior start leaves arrayListLocation null, which Gson
                        // writes as the string "null".
                        String json = gson.toJson(arrayListLocation);
                        ConstantData.gps_SharedPreference.putString("Tracking_Array", json);

                        if (arrayListLocation != null) {
                            arrayListLocation.clear();
                            arrayListLocation = null;
                        }
                        // Nulling the list makes the listener create a fresh one on the next
                        // session fix.
                        if (trackingAvgArray != null) {
                            trackingAvgArray.clear();
                            trackingAvgArray = null;
                        }
                    }

                } catch (Exception e) {
                    Log.e("Receiver Exception:- ", "" + e.toString());
                }
            }
        }
    }

    /**
     * Unregisters from EventBus and resets the static distances so that a new instance starts from
     * zero. The "TotalDistance" preference is left as it is, so the next fix reloads it. The
     * tracking flag is cleared so that a session does not carry over.
     */
    @Override
    public void onDestroy() {
        Log.e("onDestroy service ", "stop");
        EventBus.getDefault().unregister(this);
        totalDistance = 0;
        trackingTotalDistance = 0;
        ConstantData.gps_SharedPreference.putBoolean("PREFERENCE_KEY_TRACKING_FLAG", false);
        try {
            if (trackingDataReceiver != null) {
                unregisterReceiver(trackingDataReceiver);
            }
            // Stops the clock and the fixes, so a service started again does not count them twice.
            if (locManager != null) {
                locManager.removeUpdates(mapListener);
            }
            timer.cancel();
        } catch (Exception e) {
        }

        super.onDestroy();
    }

    /**
     * Removing the app's task clears the stored tracking flag, so the next fix handled sees no
     * session.
     */
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Log.e("onTaskRemoved  ", "stop");
        ConstantData.gps_SharedPreference.putBoolean("PREFERENCE_KEY_TRACKING_FLAG", false);
    }


    // notify when the location is within an unsafe zone
    private void manageUnsafeZoneNotification(Location mLocation) {
        // distance returns miles, so the threshold is 0.0621 miles, about 100 m. The first zone in
        // range raises one notification and the loop stops. Each later call still in range
        // notifies again.
        if (latLngArray != null) {
            if (latLngArray.size() > 0) {
                for (int i = 0; i < latLngArray.size(); i++) {
                    double zoneDistance = distance(latLngArray.get(i).latitude,
                            latLngArray.get(i).longitude,
                            mLocation.getLatitude(),
                            mLocation.getLongitude());
                    if (zoneDistance <= 0.0621 ) {
                        showNotification(LocationService.this);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Plays the sound_unsafe resource as a ringtone on API 26 and up, and posts under id 1000.
     * Tapping it opens MainActivity with FLAG_ACTIVITY_CLEAR_TOP through an immutable
     * PendingIntent.
     */
    public void showNotification(Context context) {
        try {
            soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.sound_unsafe);

            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, KEY_Notification_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            String NOTIFICATION_CHANNEL_ID = context.getString(R.string.fcm_default_channel);
            String msg = context.getString(R.string.str_notification_alert_msg);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.mipmap.warning)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(msg)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(getString(R.string.default_notification_channel_id),
                        "Channel human readable title",
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
                try {
                    ConstantData.notification_ringtone = RingtoneManager.getRingtone(context, soundUri);
                    ConstantData.notification_ringtone.play();
                } catch (Exception e) {
                }
            }
            notificationManager.notify(KEY_Notification_ID, notificationBuilder.build());
        } catch (Exception ex) {
            Log.e("Exception", "" + ex.toString());
        }
    }


    /**
     * Reads the "UnSafeZones" node once, without listening for changes. The result arrives
     * asynchronously. A cancelled read is ignored, so latLngArray keeps its previous contents.
     */
    private void collectUnsafeLocationFromFirebaseDatabase() {
        FirebaseDatabase database = FirebaseDatabase.getInstance("https://unsafe-zones-db.example");
        mDatabase = database.getReference().child("UnSafeZones");
        mDatabase.addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // The cast assumes the "UnSafeZones" node is a map of child maps. An empty
                        // node gives null: no zones, so latLngArray stays empty.
                        Map<String, Object> map = (Map<String, Object>) snapshot.getValue();
                        if (map != null) {
                            collectRedAlertAreas(map);
                        }
                    }
                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
    }


    private void collectRedAlertAreas(Map<String, Object> map) {

        firebaseUnsafeZoneDataArrayList = new ArrayList<>();

        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // Each child must hold "user_id", "lat" and "lng". If any is missing, toString throws
            // and the whole load stops before latLngArray is rebuilt.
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
     * Haversine distance in the atan2 form with a radius of 3958.75 miles. Points 0.001° of
     * latitude apart give 3958.75 × 1.745e-5 ≈ 0.069 miles, just beyond the 0.0621-mile zone
     * threshold.
     */
    private double distance(double lat1, double lon1, double lat2, double lon2) {
        double R = 3958.75; // miles
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lon2 - lon1);
        double a = pow(sin(dLat / 2), 2) +
                pow(sin(dLng / 2), 2) * cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2));
        double c = 2 * atan2(sqrt(a), sqrt(1 - a));
        return (R * c); // Finalll Results in Miles
    }


    /**
     * Counts nearby reports for each entry, keeps entries with at least 3, thins out those that
     * lie close together, and rebuilds latLngArray from what remains. lat and lng must parse as
     * doubles, or Double.parseDouble throws.
     */
    private void find_occurence_of_lat_lang(ArrayList<UnsafeZoneData> unsafeZoneDataArrayList) {
        // set occurence
        for (int i = 0; i < unsafeZoneDataArrayList.size(); i++) {
            UnsafeZoneData unsafeZoneData = unsafeZoneDataArrayList.get(i);
            unsafeZoneData.setOccurrence(1);
        }

        // Only later entries from a different user id are counted, so the counts run forward. For
        // three reports by different users, all within range of each other, the first gets 3, the
        // second 2 and the third 1, and only the first passes.
        for (int i = 0; i < unsafeZoneDataArrayList.size(); ) {
            UnsafeZoneData unsafeZoneData_dummy = unsafeZoneDataArrayList.get(i);
            for (int j = i + 1; j < unsafeZoneDataArrayList.size(); j++) {
                UnsafeZoneData unsafeZoneData = unsafeZoneDataArrayList.get(j);
                String user_id_dummy = unsafeZoneData_dummy.getUser_id();
                String user_id = unsafeZoneData.getUser_id();
                if (distance(Double.parseDouble(unsafeZoneData_dummy.getLat()),
                        Double.parseDouble(unsafeZoneData_dummy.getLng()),
                        Double.parseDouble(unsafeZoneData.getLat()),
                        Double.parseDouble(unsafeZoneData.getLng())) <= 0.0621 ) {

                    if (!user_id_dummy.equals(user_id)) {
                        int occurenceValue = unsafeZoneDataArrayList.get(i).getOccurrence() + 1;
                        unsafeZoneDataArrayList.get(i).setOccurrence(occurenceValue);
                    }
                }
            }
            i++;
        }

        ArrayList<UnsafeZoneData> unsafeZoneDataArrayList_finalList = new ArrayList<>();
        // keep zones reported at least 3 times
        for (int i = 0; i < unsafeZoneDataArrayList.size(); i++) {
            if (unsafeZoneDataArrayList.get(i).getOccurrence() >= 3) {
                unsafeZoneDataArrayList_finalList.add(unsafeZoneDataArrayList.get(i));
            }
        }

        boolean match_flag = false;
        // Each removal drops a later entry near an earlier one and restarts the scan from index 0.
        // When the loop ends, no two kept zones lie within 0.0621 miles of each other.
        for (int i = 0; i < unsafeZoneDataArrayList_finalList.size(); ) {
            if (match_flag == true) {
                i = 0;
                match_flag = false;
            }
            UnsafeZoneData unsafeZoneData_dummy = unsafeZoneDataArrayList_finalList.get(i);

            for (int j = i + 1; j < unsafeZoneDataArrayList_finalList.size(); j++) {
                UnsafeZoneData unsafeZoneData = unsafeZoneDataArrayList_finalList.get(j);

                if (distance(Double.parseDouble(unsafeZoneData_dummy.getLat()),
                        Double.parseDouble(unsafeZoneData_dummy.getLng()),
                        Double.parseDouble(unsafeZoneData.getLat()),
                        Double.parseDouble(unsafeZoneData.getLng())) <= 0.0621 ) {
                    unsafeZoneDataArrayList_finalList.remove(j);
                    match_flag = true;
                    break;
                }
            }
            i++;
        }
        Log.e("unsafeZoneDataArrayList.size()_final", "" + unsafeZoneDataArrayList_finalList.size());

        latLngArray = new ArrayList<>();

        for (int i = 0; i < unsafeZoneDataArrayList_finalList.size(); i++) {
            String latitude = unsafeZoneDataArrayList_finalList.get(i).getLat();
            String longitude = unsafeZoneDataArrayList_finalList.get(i).getLng();
            latLngArray.add(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));


        }
        Log.e("latLngArray.size()@@", "" + latLngArray.size());

    }




    // Reminder Section
    private void alertUser(TaskModel taskModel) {
        if (Build.VERSION.SDK_INT <= 24 && taskModel.getIsAlarmSet() == 1) {
            Intent startIntent = AlarmActivity.getStartingIntent(this, taskModel.getId());
            startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startIntent);
        } else {
            showReminderNotification(this, taskModel);
        }
    }


    /**
     * The channel is made with high importance and named after the task, but an existing channel
     * keeps its first importance. The notification id is the task id plus 5, so task 7 posts as id
     * 12 and reposting the same task replaces its notification. The sound_unsafe ringtone plays on
     * every call.
     */
    public void showReminderNotification(Context context, TaskModel taskModel) {
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(getString(R.string.default_notification_channel_id),
                taskModel.getTaskName(),
                NotificationManager.IMPORTANCE_HIGH);
        mNotificationManager.createNotificationChannel(channel);
        Notification n = createReminderNotification(context, taskModel);
        mNotificationManager.notify((int) taskModel.getId() + 5, n);
        try {
            ConstantData.notification_ringtone = RingtoneManager.getRingtone(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.sound_unsafe));
            ConstantData.notification_ringtone.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the task name and note, and a tap opens AlarmActivity. setOnlyAlertOnce keeps an
     * update under the same id from alerting again, and PRIORITY_HIGH covers versions that predate
     * channels.
     */
    private Notification createReminderNotification(Context context, TaskModel taskModel) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, getString(R.string.default_notification_channel_id))
                .setContentTitle(taskModel.getTaskName())
                .setContentText(taskModel.getNote())
                .setContentIntent(getReminderPendingIntent(context, taskModel))
                .setColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setSmallIcon(R.mipmap.icon)
                .setAutoCancel(true)
                .setShowWhen(true)
                .setOnlyAlertOnce(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_HIGH);
        builder.setSmallIcon(R.mipmap.icon).setCategory(Notification.CATEGORY_EVENT);
        return builder.build();
    }

    /**
     * With request code 0 and FLAG_UPDATE_CURRENT, intents that differ only in extras share one
     * PendingIntent, whose extras take the latest values.
     */
    private PendingIntent getReminderPendingIntent(Context context, TaskModel taskModel) {
        Intent startIntent = AlarmActivity.getStartingIntent(this, taskModel.getId());
        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, 0, startIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
