/*
 * Runs a foreground service that gets location fixes every 3000 ms from a LocationClient and sends
 * each one to several places: the notification, the ConstantData and AppConstants globals, and
 * SharedPreference. Intents with ACTION_START or ACTION_STOP reach onStartCommand. start()
 * launches the flow collection in an IO coroutine scope and then calls startForeground. The first
 * fix starts a one-second Timer that counts total and stopped seconds and posts total, wait and
 * moving time. The timer thread and the collector share lastLoc and the ConstantData fixes.
 */
package com.velmebex.tachometer.new_design.main.navigation.ui.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import com.velmebex.tachometer.new_design.utils.AppConstants
import com.velmebex.tachometer.new_design.utils.AppLog
import com.velmebex.tachometer.speedometer.Data.ConstantData
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference
import com.velmebex.tachometer.speedometer.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class LocationService : Service() {

    /**
     * SupervisorJob keeps one failing child from cancelling the whole scope, and Dispatchers.IO
     * keeps collection off the main thread.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Inject
    lateinit var locationClient: LocationClient
    /**
     * Both lists are replaced with new empty lists on every start command, whatever its action.
     */
    var avgArray: ArrayList<String>? = null
    private var isMode_Bike = 0
    private var currentUnit = 0
    private var spped_limit = 0
    private var spped_limit_value = 0
    private var sharedPreferences: SharedPreference? = null
    /**
     * These counts are in seconds and only the timer thread raises them. No code here resets them,
     * so they grow for the life of this service instance.
     */
    var totalTime  = 0
    var waitTime     = 0

    var locationArrayList: ArrayList<String>? = null


    override fun onCreate() {
        super.onCreate()
        // Without Hilt's processor in this build, the service takes its client from the module's
        // @Provides function itself, as Hilt's injection would.
        locationClient = LocationClientModule.providesLocationClient(applicationContext)

        sharedPreferences = SharedPreference.getInstance(this)
        // The speed limit, unit and mode settings are read once at creation, so this instance
        // never sees later preference changes.
        spped_limit = sharedPreferences!!.getInt("PREFERENCE_KEY_SPEED_LIMIT")
        spped_limit_value =
            sharedPreferences!!.getInt("PREFERENCE_KEY_SPEED_LIMIT_VALUE", ConstantData.SPEED_LIMIT_VALUE_MIN)
        currentUnit = sharedPreferences!!.getInt("km_mile")
        isMode_Bike = sharedPreferences!!.getInt("car_cycle")

    }

    override fun onBind(intent: Intent?): IBinder? {
        // Binding removes the notification and drops foreground state. The null return means no
        // binder is offered.
        stopForeground(true)
        return null
    }

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
        stopForeground(true)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or any other action skips both branches, but the lists are still reset and
        // the default return value of Service is used.
        when (intent?.action) {
            ACTION_START -> start()
            ACTION_STOP -> stop()
        }
        avgArray = ArrayList<String>()
        locationArrayList = ArrayList<String>()
        return super.onStartCommand(intent, flags, startId)
    }
    /**
     * lastLoc stays null until the first fix, and the timer body does nothing before then.
     * lastTrackLoc holds the fix seen on the previous tick.
     */
    var lastLoc : Location?=null
    var lastTrackLoc : Location?=null
    private var timer: Timer? = null

    private fun start() {
        // On Android 8.0 and later, the "location" channel must exist for the notification to
        // appear; it is created below.
        val notification = NotificationCompat.Builder(this, "location")
            .setContentTitle("Current Location")
            .setContentText("Location: null")
            .setSmallIcon(R.drawable.ic_launcher_background)
            .setOngoing(true)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel("location", "Location", NotificationManager.IMPORTANCE_LOW))
        }
        // Any error in the flow is printed, and the catch then ends the collection.
        locationClient.getLocationUpdates(3000)
            .catch { e -> e.printStackTrace() }
            .onEach { location ->
                val lat = location.latitude.toString()
                val long = location.longitude.toString()

                // The same builder is changed and reused, so notify with id 1 replaces the
                // notification that startForeground showed.
                val updatedNotification = notification.setContentText("Location: $lat $long")
                notificationManager.notify(1, updatedNotification.build())


               // One timer for the service, started with the first fix.
               if (timer == null) {
               timer = Timer()
               // The task first runs 1000 ms after scheduling and then every 1000 ms on the
               // Timer's own thread.
               timer!!.schedule(object : TimerTask() {
                    override fun run() {
                        // Each tick is one second of totalTime and, while stopped, of waitTime.
                        // For example, 3 stopped ticks out of 12 give movingTime = 12 - 3 = 9.
                        totalTime += 1
                        Log.e("TotalTime", "$totalTime")
                        if (lastLoc != null) {
                            // is_same_loaction is true when currentTrackLocation matches the fix
                            // from the previous tick. Because fixes come about every 3 s, several
                            // ticks can see the same fix.
                            if (lastTrackLoc == ConstantData.currentTrackLocation) {
                                ConstantData.is_same_loaction = true
                            } else {
                                ConstantData.is_same_loaction = false

                            }
                            lastTrackLoc = ConstantData.currentTrackLocation
                            if (ConstantData.currentTrackLocation != null) {
                                Log.e("currentSpeed", "${ConstantData.currentLocation.speed}")
                                // A speed of 0 counts as stopped. Both globals are set together in
                                // onEach, so the null check above also covers currentLocation
                                // here.
                                if (ConstantData.currentLocation.speed <= 0.0f) {
                                    try {
                                        waitTime += 1

                                        AppLog.e("WaitTime $waitTime")
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                            // postValue is used because this runs off the main thread, and
                            // LiveData keeps only the latest value posted. For example, totalTime
                            // 60 and waitTime 15 post a movingTime of 45.
                            AppConstants.totalTime.postValue(totalTime)
                            AppConstants.waitTime.postValue(waitTime)
                            AppConstants.movingTime.postValue(totalTime - waitTime)
                        }
                    }
                }, 1000, 1000)
               }

                // Globals get this fix, which the timer's speed and same-location checks read.
                ConstantData.currentLocation = location
                ConstantData.currentTrackLocation = location
                AppConstants.liveLocation.postValue(location)

                // The last coordinates are saved on every fix through the SharedPreference
                // singleton.
                SharedPreference.getInstance(this).putDouble_to_Long("last_latitude",location.latitude)
                SharedPreference.getInstance(this).putDouble_to_Long("last_longitude",location.longitude)

                lastLoc = location
            }
            .launchIn(serviceScope)

        // startForeground runs right after collection is launched. It shows the initial "Location:
        // null" text under id 1.
        startForeground(1, notification.build())
    }

    private fun stop() {

        // STOP_FOREGROUND_DETACH leaves the notification showing after foreground ends. stopSelf
        // then leads to onDestroy.
        stopForeground(STOP_FOREGROUND_DETACH)
        stopSelf()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This ends the location collection started in start(), and the timer.
        serviceScope.cancel()
        // timer is still null here if no fix ever arrived.
        timer?.cancel()
    }

    companion object {
        const val ACTION_START = "ACTION_START"
        const val ACTION_STOP = "ACTION_STOP"
    }
}
