/*
 * Drives the main speedometer screen: a broadcast receiver takes speed, distance and average
 * readings from LocationService, converts them for km/h or mph dials, and rotates the needle and
 * speed-limit marker images, while a five-slot odometer shows the stored total distance. EventBus
 * events, delivered on the main thread, switch the tracking badge, collect location and speed
 * samples while the stored tracking flag is set, and when tracking stops offer to save the run as
 * a database row before opening the history screen. onCreate wires views, Firebase services,
 * text-to-speech and bottom navigation, starts LocationService once location permission is
 * granted, and asks for ad consent; onResume registers the receiver and onPause unregisters it. A
 * process-wide first-resume flag restarts the screen once with the saved language, and an instance
 * count decides when onDestroy sends the service its last intent.
 */
package com.velmebex.tachometer.speedometer.Activities.Main

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.android.billingclient.api.BillingClient
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.velmebex.tachometer.new_design.utils.AppAdmob
import com.velmebex.tachometer.new_design.utils.AppLog
import com.velmebex.tachometer.new_design.utils.FBRemoteConfig
import com.velmebex.tachometer.new_design.utils.UI.BottomNavigationViewEx
import com.velmebex.tachometer.new_design.utils.UI.CustomTextview
import com.velmebex.tachometer.new_design.utils.UI.DotsIndicator
import com.velmebex.tachometer.speedometer.Activities.History.HistoryActivity
import com.velmebex.tachometer.speedometer.Activities.Map.Map_Activity_new
import com.velmebex.tachometer.speedometer.Activities.SettingsActivity
import com.velmebex.tachometer.speedometer.Adapters.TabsPagerAdapter
import com.velmebex.tachometer.speedometer.AppApplication
import com.velmebex.tachometer.speedometer.Data.ConstantData
import com.velmebex.tachometer.speedometer.Helpers.GPSTracker
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference
import com.velmebex.tachometer.speedometer.InAppBilling.AppPurchase
import com.velmebex.tachometer.speedometer.R
import com.velmebex.tachometer.speedometer.Services.LocationService
import com.velmebex.tachometer.speedometer.database.SpeedTracker_DBAdapter
import com.velmebex.tachometer.speedometer.models.Pusher
import com.velmebex.tachometer.speedometer.utils.ViewUtils

import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The fields below hold the current run. They are written by DataUpdateReceiver and by the
 * EventBus handler, and both run on the main thread, so the fields are not locked.
 */
class MainActivity
    : AppCompatActivity() {
    // Looked up in getGps and used only there, to ask whether the GPS provider is enabled.
    private  var locManager: LocationManager? = null
    // Stays false when isProviderEnabled throws, so the enable-GPS dialog is shown in that case
    // too.
    private var gps_enabled: Boolean = false
    // Read once in onCreate from the stored "Ad_Remove_Count" boolean. While it is true the ad
    // container is hidden, the remove-ads button is invisible, and the unsafe-zone item opens its
    // screen instead of showing a toast.
    private var Ad_Remove_Flag: Boolean = false
    // Created lazily and kept across pauses, so onPause and onDestroy can unregister the same
    // instance.
    private var dataUpdateReceiver: DataUpdateReceiver? = null
    // Mirrors the stored "PREFERENCE_KEY_TRACKING_FLAG". It is re-read on create, on resume, on
    // each RefreshData broadcast and on each location event, not kept in step by this class alone.
    private var isStartTracking: Boolean = false
    private var rating_flag: Boolean = false
    private var speed: Float = 0.0f
    private var isTarcking: Boolean = false

    private var altitudeMeter: Double = 0.0
    private var avg_km: Float = 0.0f
    private var avg_miles: Float = 0.0f
    private var totalDistance: Double = 0.0
    // Running sum of the "DISTANCE" extras. It is persisted under "DISTANCE" after each update and
    // restored in onCreate, and it is zeroed on every update while not tracking.
    private var currentDistance: Double = 0.0
    // Running sum of the "DISTANCE_KM" extras, which EVENTBUS_PUSH_GET_CURRENT_DISTANCE
    // overwrites. This is the distance written into a saved run.
    private var current_Distance: Double = 0.0


    private var maxSpeed_km: Float = 0.0f
    private var maxSpeed_miles: Float = 0.0f

    // Angle where the last km/h needle animation ended. The next RotateAnimation starts here, so
    // the needle moves on from where it is shown.
    private var oldValueKM: Float = 0.0f
    // Same as oldValueKM for the mph dials, kept apart so the angles of the two units do not mix.
    private var oldValueMILES: Float = 0.0f
    // Target needle angle in degrees, computed in setValues from the speed and the dial scale.
    private var newValue: Float = 0.0f

    private var speed_km: Float = 0.0f
    private var speed_miles: Float = 0.0f

    private lateinit var gps: GPSTracker
    private var intentMap: Intent? = null
    // Speed samples, added only while tracking is on. They are serialized with Gson into the saved
    // run and cleared when either button of the save dialog is chosen.
    private val SpeedArrayList = ArrayList<Float>()
    // Location samples, collected together with the speeds and saved as a JSON array of lat/lng
    // objects.
    private val LocationArrayList = ArrayList<Location>()

    private var strTrackingSpeed: String = ""

    private val LOG_TAG = MainActivity::class.java.name

    private lateinit var speedView_mi_km: CustomTextview
    private lateinit var speedView_mih_kmh: CustomTextview
    private lateinit var txt_totalKm_1: CustomTextview
    private lateinit var txt_totalKm_2: CustomTextview
    private lateinit var txt_totalKm_3: CustomTextview
    private lateinit var txt_totalKm_4: CustomTextview
    private lateinit var txt_totalKm_5: CustomTextview

    private lateinit var needlePoint: CustomTextview
    private lateinit var img_dial: ImageView
    private lateinit var img_neddle: ImageView
    private lateinit var imgspeed_range: ImageView
    private lateinit var imv_remove_ad: ImageView
    private lateinit var ll_play_win: LinearLayout
    private lateinit var imgTracking: ImageView
    private lateinit var txtTracking: TextView

    private lateinit var navigation: BottomNavigationViewEx
    private lateinit var mAdView: LinearLayout

    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var firestore: FirebaseFirestore? = null
    private var is_open = false
    // Needle animation, rebuilt for every update so that each one starts from the last end angle.
    private lateinit var rAnim: RotateAnimation
    // Speed-limit marker animation, rebuilt each time display_speed_alert runs with the limit on.
    private lateinit var rAnim_speed_range: RotateAnimation

    // Set when the map item is tapped, so that a permission grant which follows opens the map
    // instead of starting the service. It is cleared on resume and after use.
    private var isFromMapClick = false

    // Returning true marks the tapped item as selected. Any other id falls through to false and
    // leaves the selection unchanged.
    private val mOnNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        when (item.itemId) {
            R.id.navigation_history -> {
                startActivity(Intent(this@MainActivity, HistoryActivity::class.java))
                if (!Ad_Remove_Flag) {
                    CurrentActivityName = "HistoryActivity"
                }
                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_map -> {

                // Set before callIntentWithPermission, because that call may only request
                // permission and leave the map launch to onRequestPermissionsResult.
                isFromMapClick = true
                callIntentWithPermission()
                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_setting -> {
                startActivity(Intent(this@MainActivity, SettingsActivity::class.java))
                if (!Ad_Remove_Flag) {
                    CurrentActivityName = "SettingsActivity"
                }
                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_weather -> {
                startActivity(Intent(this@MainActivity, Weather_Activity::class.java))

                if (!Ad_Remove_Flag) {
                    CurrentActivityName = "Weather_Activity"
                }
                return@OnNavigationItemSelectedListener true
            }

            R.id.navigation_unsafe_zone -> {

                // The unsafe-zone screen opens only when ads are removed; otherwise the item shows
                // just a toast.
                if (!Ad_Remove_Flag) {
                    Toast.makeText(this, "Under Development ", Toast.LENGTH_SHORT).show()
                } else {
                    startActivity(Intent(this@MainActivity, ViewUnsafeZone_Activity::class.java))
                }
                return@OnNavigationItemSelectedListener true
            }
        }
        false
    }

    private lateinit var alert: AlertDialog
    var textToSpeech: TextToSpeech? = null

    // Stored "car_cycle" value. 1 selects the smaller dials (120 km/h, 60 mph) in the rotation
    // formulas, and any other value selects the larger ones.
    private var isMode_Bike = 1
    private var currentUnit = 1     // 1 - km/h 2 - mi/h
    // Only the value 2 draws the speed-limit marker; any other stored value removes it.
    private var speed_Limit = 1     // 1 - speedlimit OFF 2- speedlimit ON
    private var speedLimit_Value = 0
    // Marker angle in degrees, derived from the stored limit so that the full scale of each dial
    // maps to 240 degrees.
    private var speedLimit_Value_Rotation = 0
    // Angle where the last marker animation ended, used as the start of the next one.
    private var lastvalue = 0

    // Start and end positions as strings from the last RefreshData broadcast. They are written
    // with the saved run and set to null by resetVariable.
    private var latlong_start: String? = null
    private var latlng_end: String? = null

    private var totalDistance_For_TotalKM: Double = 0.0

    private var CurrentActivityName: String = ""

    // Guards initializeMobileAdsSdk, which takeUserConsent can reach twice: once synchronously and
    // once from the consent form callback.
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    private var TAG = "UMPConsentAD"
    private lateinit var consentInformation: ConsentInformation
    private lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig
    private var billingClient: BillingClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Counted first, so onDestroy can tell whether this is the last live instance.
        liveInstances++
        setContentView(R.layout.activity_main)

        val ccontext: Context = this@MainActivity
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        val extras = intent?.extras
        // Notification data can come in the launch intent; onNewIntent handles the same data for
        // an instance that is already running.
        if (extras != null) {
            Log.e(LOG_TAG, " getIntent  bundle_data ")
            ViewUtils.check_data_from_bundle_data(extras)
        }

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firestore = FirebaseFirestore.getInstance()
        FBRemoteConfig.setFirebaseRemoteConfig(this@MainActivity)

        // The preference wrapper is put into ConstantData before any read below, and before the
        // receiver and event handlers, which all read through it.
        ConstantData.gps_SharedPreference = SharedPreference.getInstance(ccontext)
        Ad_Remove_Flag = ConstantData.gps_SharedPreference.getBoolean("Ad_Remove_Count", false)

        // Registered here and unregistered only in onDestroy, so events still arrive while the
        // screen is paused or in the background.
        EventBus.getDefault().register(this)
        this.init_speak_to_speech()
        Get_Api_Key_From_Firebase_Config()
        set_Notify_Type_Screen()
        set_FCM_Topic()
        getToken()

        // Restores the running distance that the receiver persisted, so a run in progress goes on
        // from its last saved value.
        currentDistance = ConstantData.gps_SharedPreference.getDouble_to_Long("DISTANCE", 0.0)

        // These lookups need setContentView to have run first, and each cast throws if the
        // layout's view has another type.
        navigation = findViewById<View>(R.id.navigation) as BottomNavigationViewEx
        mAdView = findViewById<View>(R.id.adView) as LinearLayout

        speedView_mi_km = findViewById<View>(R.id.speedView_mi_km) as CustomTextview
        speedView_mih_kmh = findViewById<View>(R.id.speedView_mih_kmh) as CustomTextview

        txt_totalKm_1 = findViewById<View>(R.id.txt_totalKm_1) as CustomTextview
        txt_totalKm_2 = findViewById<View>(R.id.txt_totalKm_2) as CustomTextview
        txt_totalKm_3 = findViewById<View>(R.id.txt_totalKm_3) as CustomTextview
        txt_totalKm_4 = findViewById<View>(R.id.txt_totalKm_4) as CustomTextview
        txt_totalKm_5 = findViewById<View>(R.id.txt_totalKm_5) as CustomTextview

        img_dial = findViewById<View>(R.id.img_dial) as ImageView
        img_neddle = findViewById<View>(R.id.img_neddle) as ImageView
        needlePoint = findViewById<View>(R.id.needlePoint) as CustomTextview
        imgspeed_range = findViewById<View>(R.id.imgspeed_range) as ImageView
        imv_remove_ad = findViewById<View>(R.id.imv_remove_ad) as ImageView
        txtTracking = findViewById<View>(R.id.txtTracking) as TextView
        imgTracking = findViewById<View>(R.id.imgTracking) as ImageView
        ll_play_win = findViewById<View>(R.id.ll_play_win) as LinearLayout

        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
        is_open = ConstantData.gps_SharedPreference.getBoolean("KEY_help")

        val indicator = findViewById<DotsIndicator>(R.id.dots_indicator)
        val pager = findViewById<ViewPager>(R.id.main_viewpager)
        // The pager shows the fragments of TabsPagerAdapter, and the dots indicator follows the
        // current page.
        val adapter = TabsPagerAdapter(getSupportFragmentManager())
        pager.setAdapter(adapter)
        indicator.setViewPager(pager)

        /* ---------------  Hide the ad container when ads are removed  ---------- */
        try {
            Log.e("adRemoveFlag ", "" + Ad_Remove_Flag)

            if (Ad_Remove_Flag) {
                mAdView.visibility = View.GONE
            }
        } catch (ee: Exception) {
            ee.printStackTrace()
        }

        // Opens the in-app purchase sheet. Ad_Remove_Flag is read again only when onCreate runs
        // next.
        imv_remove_ad.setOnClickListener {
            AppPurchase.openInAppPurchaseBottomFragment(this)
        }

        ll_play_win.setOnClickListener {
            ViewUtils.call_Quizzop_URL(this, this)
        }


        setadMob()

        if (!Ad_Remove_Flag) {
            imv_remove_ad.visibility = View.VISIBLE
        } else {
            imv_remove_ad.visibility = View.INVISIBLE
        }

        // Below API 23 permissions are granted at install, so the service starts at once.
        // Otherwise a missing permission leads to a request, and the grant handler starts the
        // service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!ConstantData.hasPermissions(this@MainActivity, *ConstantData.LOCATION_requiredPermissions)) {
                locationPermission()
            } else {
                callService()
            }
        } else {
            callService()
        }

        try {
            // Restores the tracking badge from the stored flag, so it matches a run that went on
            // while the screen was gone.
            isStartTracking = ConstantData.gps_SharedPreference.getBoolean("PREFERENCE_KEY_TRACKING_FLAG")

            if (isStartTracking) {
                imgTracking.setImageResource(R.mipmap.tracking_on)
                txtTracking.text = getString(R.string.title_tracking_on)
            } else {
                imgTracking.setImageResource(R.mipmap.tracking_off)
                txtTracking.text = getString(R.string.title_tracking_off)

            }
        } catch (ee: Exception) {
            Log.e("Exception", "" + ee)
        }

        ViewUtils.clear_notification_badge(this, ccontext)
        // Runs last, so a consent form can appear over the fully built screen.
        takeUserConsent()
    }

    // A fetch within 3600 seconds of the last one is answered from the cache. The listener runs on
    // success and failure alike, so loadPlaceApiKey reads either the new value or the last
    // activated one. The listener is bound to this activity and is dropped if the activity stops
    // before the fetch completes.
    private fun Get_Api_Key_From_Firebase_Config() {
        try {
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600).build()

            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this) { task ->
                loadPlaceApiKey()
            }
        } catch (e: Exception) {

        }
    }

    private fun loadPlaceApiKey() {
        // Remote Config returns an empty string for a key it does not know. Only whether the value
        // is empty is logged, never the value itself.
        ConstantData.placeApiKey = mFirebaseRemoteConfig.getString("place_api_key_android")
        Log.e("fetchGoogleAPIValues", "place api key loaded: " + !TextUtils.isEmpty(ConstantData.placeApiKey))
    }


    // The consent info update is asynchronous. The check at the end uses consent stored in an
    // earlier session, and the callback covers consent given now. Both paths call
    // initializeMobileAdsSdk, whose body runs only once.
    private fun takeUserConsent() {
        val ccontext: Context = this@MainActivity

        // The debug settings force the EEA consent flow, but only on the listed test device.
        val debugSettings =
            ConsentDebugSettings.Builder(ccontext).setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId("6D29C22D80A0FDAC7C8493D43AE79994").build()

        val request = ConsentRequestParameters.Builder().setConsentDebugSettings(debugSettings).build()

        consentInformation = UserMessagingPlatform.getConsentInformation(ccontext)
        // On success the form is shown only when the library reports it as required. A load or
        // show error is logged, and ads still start if the stored consent allows them.
        consentInformation.requestConsentInfoUpdate(this, request, {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) { loadAndShowError ->
                if (loadAndShowError != null) {
                    // Consent gathering failed.
                    Log.w(
                        TAG, String.format("%s: %s", loadAndShowError.errorCode, loadAndShowError.message)
                    )
                }

                // Consent has been gathered.
                if (consentInformation.canRequestAds()) {
                    initializeMobileAdsSdk()
                }
            }

        }, { requestConsentError ->
            Log.w(
                TAG, String.format("%s: %s", requestConsentError.errorCode, requestConsentError.message)
            )
        })


        // Lets ads start at once when consent was already given in an earlier session, without
        // waiting for the update.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }
    }

    private fun initializeMobileAdsSdk() {
        // getAndSet returns the old value, so the first caller sees false and goes on, and every
        // later call returns at once.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

        // Initialize the Google Mobile Ads SDK.
        AppAdmob.initializeMobileSDK(this@MainActivity, AppApplication.AppOpenAdManager())
    }

    override fun onResume() {
        super.onResume()

        // isFirstTime lives in the companion object, so only the first resume in the process
        // reloads the screen with the saved language. reload finishes this instance and starts a
        // new one.
        if (isFirstTime) {
            isFirstTime = false
            Log.e("isFirstTime", "" + isFirstTime)
            reload(this)
        }

        // Drops any map request left from before, so a later permission grant starts the service
        // instead.
        isFromMapClick = false

        try {
            if (dataUpdateReceiver == null)
                dataUpdateReceiver = DataUpdateReceiver()
            val intentFilter = IntentFilter()
            intentFilter.addAction("RefreshData")
            intentFilter.addAction("REFRESH_DATA_INTENT_GPS_ISSUE")
            // Registered on each resume and unregistered in onPause, so readings reach the screen
            // only while it is in front, apart from the registration made by
            // EVENTBUS_PUSH_SPEEDLIMIT_OFF.
            registerReceiver(dataUpdateReceiver, intentFilter)
        } catch (e: Exception) {

        }

        isStartTracking = ConstantData.gps_SharedPreference.getBoolean("PREFERENCE_KEY_TRACKING_FLAG")
        // Reapplies the unit labels, dial image, speed-limit marker and odometer, since the
        // Settings screen may have changed any of them.
        getMaxValue()

        // After a language change the Settings screen is opened again and the flag cleared, so
        // this happens once per change.
        if (ConstantData.language_change_flag) {
            startActivity(Intent(this@MainActivity, SettingsActivity::class.java))
            ConstantData.language_change_flag = false
        }
    }

    // getGps only prompts the user to enable GPS; the service is started whether or not GPS is on.
    // Start failures are logged, not rethrown.
    fun callService() {
        getGps()
        try {
            val serviceIntent = Intent(this@MainActivity, LocationService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 on, the service is started with startForegroundService.
                ContextCompat.startForegroundService(this, serviceIntent)
            } else {
                startService(serviceIntent)
            }

        } catch (exp: Exception) {
            Log.e("startService", exp.toString())
        }
    }

    // Unregisters before super.onPause. The exception thrown for a receiver that is not registered
    // is swallowed.
    override fun onPause() {
        try {
            if (dataUpdateReceiver != null)
                unregisterReceiver(dataUpdateReceiver)
        } catch (e: Exception) {

        }
        super.onPause()
    }


    // ThreadMode.MAIN delivers events on the main thread, so these branches can update views
    // directly.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(pusher: Pusher) {

        when {
            pusher.action == "EVENTBUS_PUSH_GET_CURRENT_DISTANCE" -> {
                AppLog.e("mainpusher.getDistance()" + pusher.distance)
                // Overwrites rather than adds, so the service's value replaces the sum the
                // receiver has built.
                current_Distance = pusher.distance!!
            }

            pusher.action == "EVENTBUS_PUSH_RESET_DATA" -> {
                // Zeroes the readings, then redraws the odometer from the stored total.
                resetVariable()
                setTotalKm()
            }
            pusher.action == "EVENTBUS_PUSH_START_TRACKING" -> {
                Log.e("pusher", "" + pusher.isTrakingStart)
                try {
                    // The badge follows the flag carried by the event, not the stored flag.
                    if (pusher.isTrakingStart!!) {
                        imgTracking.setImageResource(R.mipmap.tracking_on)
                        txtTracking.text = getString(R.string.title_tracking_on)
                    } else {
                        imgTracking.setImageResource(R.mipmap.tracking_off)
                        txtTracking.text = getString(R.string.title_tracking_off)

                    }
                } catch (ee: Exception) {
                    Log.e("EVENTBUS", "" + ee)
                }

                // Stopping tracking speaks the distance text and asks whether to save the run. The
                // samples stay in the lists until the dialog is answered.
                if (!pusher.isTrakingStart!!) {
                    textToSpeech!!.speak(ConstantData.DISTANCE_SPEECH, TextToSpeech.QUEUE_FLUSH, null)

                    SaveTracking()
                }


            }

            pusher.action == "EVENTBUS_PUSH_SPEEDLIMIT" -> {
                display_speed_alert()
            }
            pusher.action == "Location_lat" -> {

                // The stored flag is re-read on every location, so sampling stops as soon as
                // tracking is switched off anywhere.
                isStartTracking = ConstantData.gps_SharedPreference.getBoolean("PREFERENCE_KEY_TRACKING_FLAG")

                if (isStartTracking) {
                    LocationArrayList.add(pusher.location!!)

                    SpeedArrayList.add(pusher.speed!!.toFloat())
                }
            }
            // Repeats the onResume steps, including the first-run reload and the receiver
            // registration, without a resume taking place.
            pusher.action == "EVENTBUS_PUSH_SPEEDLIMIT_OFF" -> {

                try {
                    if (isFirstTime) {
                        isFirstTime = false
                        Log.e("isFirstTime", "" + isFirstTime)
                        reload(this)
                    }

                    isFromMapClick = false

                    try {
                        if (dataUpdateReceiver == null)
                            dataUpdateReceiver = DataUpdateReceiver()
                        val intentFilter = IntentFilter()
                        intentFilter.addAction("RefreshData")
                        intentFilter.addAction("REFRESH_DATA_INTENT_GPS_ISSUE")
                        registerReceiver(dataUpdateReceiver, intentFilter)
                    } catch (e: Exception) {

                    }

                    isStartTracking = ConstantData.gps_SharedPreference.getBoolean("PREFERENCE_KEY_TRACKING_FLAG")
                    getMaxValue()

                    if (ConstantData.language_change_flag) {
                        startActivity(Intent(this@MainActivity, SettingsActivity::class.java))
                        ConstantData.language_change_flag = false
                    }
                } catch (ee: Exception) {
                    AppLog.e("EVENTBUS_PUSH_SPEEDLIMIT_OFF_Exception" + ee)
                }

            }
        }
    }

    // The checks run in order: network, then location availability, then permission. Each failure
    // stops with a toast, the GPS settings prompt or a permission request.
    private fun callIntentWithPermission()
        {
        // A new GPSTracker is made on each tap and kept in gps.
        gps = GPSTracker(this@MainActivity)
        if (isOnline()) {
            if (gps.canGetLocation()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // With permission missing, only the request is made; the map opens from
                    // onRequestPermissionsResult because isFromMapClick is set.
                    if (!ConstantData.hasPermissions(this@MainActivity, *ConstantData.LOCATION_requiredPermissions)) {
                        locationPermission()
                    } else {
                        intentMap = Intent(this@MainActivity, Map_Activity_new::class.java)
                        startActivity(intentMap)
                        if (!Ad_Remove_Flag) {
                            CurrentActivityName = "Map_Activity_new"
                        }
                    }
                } else {
                    intentMap = Intent(this@MainActivity, Map_Activity_new::class.java)
                    startActivity(intentMap)
                    if (!Ad_Remove_Flag) {
                        CurrentActivityName = "Map_Activity_new"
                    }
                }
            } else {
                gps.showSettingsAlert()
            }
        } else {
            Toast.makeText(
                this@MainActivity, resources.getString(R.string.str_connection_error), Toast.LENGTH_SHORT
            ).show()
        }
    }

    // Sets the labels and dial to the stored unit and mode, then redraws the odometer.
    @SuppressLint("SetTextI18n")
    private fun getMaxValue() {

        display_speed_alert()

        // A "km_mile" value of 1, or any value other than 2, shows km labels.
        if (ConstantData.gps_SharedPreference.getInt("km_mile") == 1) {

            speedView_mi_km.text = "KM"
            speedView_mih_kmh.text = "KM/H"
        } else if (ConstantData.gps_SharedPreference.getInt("km_mile") == 2) {

            speedView_mi_km.text = "MI"
            speedView_mih_kmh.text = "MPH"
        } else {
            speedView_mi_km.text = "KM"
            speedView_mih_kmh.text = "KM/H"
        }

        // The dial image follows the mode and unit pair. With a "car_cycle" value other than 1 or
        // 2, the image is left as it was.
        if (ConstantData.gps_SharedPreference.getInt("car_cycle") == 1
            && ConstantData.gps_SharedPreference.getInt("km_mile") == 1) {
            img_dial.setImageResource(R.mipmap.max_120)
        } else if (ConstantData.gps_SharedPreference.getInt("car_cycle") == 1
            && ConstantData.gps_SharedPreference.getInt("km_mile") == 2) {
            img_dial.setImageResource(R.mipmap.max_60)
        } else if (ConstantData.gps_SharedPreference.getInt("car_cycle") == 2
            && ConstantData.gps_SharedPreference.getInt("km_mile") == 2) {
            img_dial.setImageResource(R.mipmap.max_180)
        } else if (ConstantData.gps_SharedPreference.getInt("car_cycle") == 2
            && ConstantData.gps_SharedPreference.getInt("km_mile") == 1) {
            img_dial.setImageResource(R.mipmap.max_360)
        }
        setTotalKm()
    }

    // Reads mode, unit and limit settings into the fields that setValues uses as well, so it must
    // run before the first needle update.
    fun display_speed_alert() {

        isMode_Bike = ConstantData.gps_SharedPreference.getInt("car_cycle")
        currentUnit = ConstantData.gps_SharedPreference.getInt("km_mile")
        speed_Limit = ConstantData.gps_SharedPreference.getInt("PREFERENCE_KEY_SPEED_LIMIT")

        speedLimit_Value_Rotation = ConstantData.gps_SharedPreference.getInt("PREFERENCE_KEY_SPEED_LIMIT_VALUE")

        // Limit on: the limit is capped at the dial's maximum and scaled so that the maximum sits
        // at 240 degrees.
        if (speed_Limit == 2) {

            imgspeed_range.setBackgroundResource(R.drawable.needle_speed)

            if (currentUnit == 1) {
                if (isMode_Bike == 1) {
                    if (speedLimit_Value_Rotation > 120) {
                        speedLimit_Value_Rotation = 120
                        speedLimit_Value = 120
                    }
                    // Example: a limit of 90 km/h on the 120 dial gives 90 × 2 = 180 degrees.
                    speedLimit_Value_Rotation *= 2


                } else {
                    if (speedLimit_Value_Rotation > 360) {
                        speedLimit_Value_Rotation = 360
                        speedLimit_Value = 360
                    }
                    // Example: 90 km/h on the 360 dial gives 60 degrees. The conversion to Int
                    // truncates, so 100 gives 66.
                    speedLimit_Value_Rotation = (speedLimit_Value_Rotation / 1.5).toInt()


                }
            } else {
                if (isMode_Bike == 1) {
                    if (speedLimit_Value_Rotation > 60) {
                        speedLimit_Value_Rotation = 60
                        speedLimit_Value = 60
                    }
                    // Example: 45 mph on the 60 dial gives 45 × 4 = 180 degrees.
                    speedLimit_Value_Rotation *= 4

                } else {
                    if (speedLimit_Value_Rotation > 180) {
                        speedLimit_Value_Rotation = 180
                        speedLimit_Value = 180
                    }
                    // Example: 90 mph on the 180 dial gives 90 / 0.75 = 120 degrees.
                    speedLimit_Value_Rotation = (speedLimit_Value_Rotation / 0.75).toInt()

                }
            }


            // The pivot is the image centre, and the marker animates from the previous marker
            // angle.
            rAnim_speed_range = RotateAnimation(
                lastvalue.toFloat(), speedLimit_Value_Rotation.toFloat(), Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            rAnim_speed_range.interpolator = LinearInterpolator()
            rAnim_speed_range.duration = 500
            // fillAfter keeps the marker at the end angle once the animation is over; without it
            // the image would snap back to 0.
            rAnim_speed_range.fillAfter = true
            rAnim_speed_range.isFillEnabled = true
            imgspeed_range.startAnimation(rAnim_speed_range)

            // Stored as the start for the next marker animation.
            lastvalue = speedLimit_Value_Rotation

        } else {
            // Limit off: the marker is removed, and lastvalue keeps the old angle for the next
            // time the limit is switched on.
            imgspeed_range.background = null
        }
    }

    // Shows the speed text, posts the speed data while tracking, and animates the needle from the
    // last angle to the new one with the same scaling as the speed-limit marker.
    private fun setValues() {
        try {

            if (currentUnit == 1) {
                needlePoint.text = String.format("%.2f", speed_km)

                if (isStartTracking) {
                    // In km while tracking, a rounded distance of zero posts without a distance
                    // value; otherwise currentDistance is included.
                    if (totalDistance == 0.0) {

                        EventBus.getDefault().post(Pusher("EVENTBUS_PUSH_GET_SPEED_DATA", avg_km, maxSpeed_km))
                    } else {
                        EventBus.getDefault().post(Pusher("EVENTBUS_PUSH_GET_SPEED_DATA", avg_km, maxSpeed_km, currentDistance))
                    }
                }

                newValue = speed_km

                Log.e("newValue", "" + newValue)
                if (isMode_Bike == 1) {
                    // Example: 45 km/h on the 120 dial gives 90 degrees.
                    newValue *= 2
                } else {
                    // The value is truncated to whole degrees: 50 km/h on the 360 dial gives 33.
                    newValue = (newValue / 1.5).toInt().toFloat()
                }
                Log.e("oldValueKM", "" + oldValueKM)
                rAnim = RotateAnimation(
                    oldValueKM, newValue, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                )

                // Stored so the next update starts where this animation ends.
                oldValueKM = newValue
            } else {

                needlePoint.text = String.format("%.2f", speed_miles)

                if (isStartTracking) {
                    EventBus.getDefault().post(Pusher("EVENTBUS_PUSH_GET_SPEED_DATA", avg_miles, maxSpeed_miles, currentDistance))
                }
                newValue = speed_miles
                if (isMode_Bike == 1) {
                    // Example: 30 mph on the 60 dial gives 120 degrees.
                    newValue *= 4
                } else {
                    // Example: 30 mph on the 180 dial gives 40 degrees.
                    newValue = (newValue / 0.75).toInt().toFloat()
                }
                Log.e("oldValueMILES", "" + oldValueMILES)
                rAnim = RotateAnimation(
                    oldValueMILES, newValue, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                )

                oldValueMILES = newValue
            }
            rAnim.interpolator = LinearInterpolator()
            // The animation lasts one second. A broadcast that arrives sooner starts a new
            // animation from the stored end angle, not from where the needle is drawn.
            rAnim.duration = 1000

            rAnim.fillAfter = true
            rAnim.isFillEnabled = true
            img_neddle.startAnimation(rAnim)

        } catch (e: Exception) {
            Log.e("setValues Exception", e.toString())
        }

    }

    // Fills the five odometer slots from the stored "TotalDistance" string.
    fun setTotalKm() {
        var totalKm: String? = ConstantData.gps_SharedPreference.getString("TotalDistance")

        Log.e("totalKm", "" + totalKm)
        // No stored total shows as all zeros.
        if (totalKm == null) {
            totalKm = "0.0"
        }

        // Truncates to whole units and pads to five digits: 1234.7 becomes "01234".
        val strTotal = String.format("%05d",totalKm.toDouble().toInt())

        Log.e("strTotal", "" + totalKm)

        txt_totalKm_1.text = "" + strTotal[0]

        txt_totalKm_2.text = "" + strTotal[1]
        txt_totalKm_3.text = "" + strTotal[2]
        txt_totalKm_4.text = "" + strTotal[3]
        // The last slot takes every remaining character, so 123456 shows "1", "2", "3", "4" and
        // "56".
        txt_totalKm_5.text = "" + strTotal.substring(4)
    }

    // Clears every reading of the run, including the static totals in LocationService and the
    // times in ConstantData, so the service and the saved durations also start from zero.
    fun resetVariable() {
        speed_km = 0.0f
        speed_miles = 0.0f
        altitudeMeter = 0.0

        avg_km = 0.0f
        avg_miles = 0.0f
        totalDistance = 0.0
        currentDistance = 0.0
        current_Distance = 0.0

        maxSpeed_km = 0.0f
        maxSpeed_miles = 0.0f

        newValue = 0.0f
        oldValueKM = 0.0f
        oldValueMILES = 0.0f

        latlong_start = null
        latlng_end = null

        isStartTracking = false
        // Static fields of the service are set directly, so the service's next readings start from
        // zero.
        LocationService.totalDistance = 0.0
        LocationService.trackingTotalDistance = 0.0

        ConstantData.TotalTime = 0
        ConstantData.WaitTime = 0
        totalDistance_For_TotalKM = 0.0

        display_speed_alert()

        needlePoint.text = (String.format("%.2f", speed_km))

        // Both angles are zero here, so the needle is set back to its rest position.
        rAnim = RotateAnimation(
            oldValueMILES, newValue, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        rAnim.interpolator = LinearInterpolator()
        rAnim.duration = 1000

        rAnim.fillAfter = true
        rAnim.isFillEnabled = true
        img_neddle.startAnimation(rAnim)
    }

    // Example: 3725 seconds gives "01:02:05". Hours are not capped, so 360000 seconds gives
    // "100:00:00".
    private fun getDurationString(seconds: Int): String {

        val hours: Int = seconds / 3600
        val minutes: Int = seconds % 3600 / 60
        val secs: Int = seconds % 60

        return twoDigitString(hours) + ":" + twoDigitString(minutes) + ":" + twoDigitString(secs)
    }

    // Pads one-digit values: 7 gives "07", and 12 or 125 are returned as they are.
    private fun twoDigitString(number: Int): String {

        if (number == 0) {
            return "00"
        }

        return if (number / 10 == 0) {
            "0$number"
        } else number.toString()

    }

    // Asks whether to save the finished run. Either button resets the readings, clears both sample
    // lists and opens the history screen.
    fun SaveTracking() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(this@MainActivity)
        builder.setMessage(resources.getString(R.string.str_SaveTrack))
        // Dismissing with back or an outside touch picks neither button, so nothing is saved or
        // reset.
        builder.setCancelable(true)
        builder.setPositiveButton("Yes") { dialog, which ->
            Log.e("latlong_start", "" + latlong_start)
            Log.e("latlng_end", "" + latlng_end)

            if (textToSpeech != null) {
                if (textToSpeech!!.isSpeaking) {
                    textToSpeech!!.stop()
                }
            }


            // The database adapter is opened on first use and then shared through ConstantData.
            if (ConstantData.dbAdapter == null) {
                ConstantData.dbAdapter = SpeedTracker_DBAdapter(this@MainActivity)
                ConstantData.dbAdapter.open()
            }

            // The speeds become a JSON array of numbers, "[]" when there are none.
            strTrackingSpeed = Gson().toJson(SpeedArrayList)

            /* Converting array list to json array */
            var mLocationArray = ""
            // With no locations the column gets an empty string, not "[]".
            if (LocationArrayList.size > 0) {
                val list = JSONArray()
                for (i in LocationArrayList.indices) {
                    try {
                        val jo = JSONObject()
                        jo.put("lat", LocationArrayList[i].latitude)
                        jo.put("lng", LocationArrayList[i].longitude)
                        list.put(jo)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                mLocationArray = list.toString()
            }


            val values = ContentValues()
            // Formatted with the default locale, which reload sets, so the decimal separator
            // follows the chosen language.
            values.put("DISTANCE", String.format("%.2f", current_Distance))
            values.put("avgspeed", String.format("%.2f", avg_km))
            values.put("maxspeed", String.format("%.2f", maxSpeed_km))
            // Durations are stored as HH:MM:SS, and moving time is total time minus waiting time.
            values.put("totaltime", "" + getDurationString(ConstantData.TotalTime))
            values.put("movingtime", "" + getDurationString(ConstantData.TotalTime - ConstantData.WaitTime))
            values.put("waitingtime", getDurationString(ConstantData.WaitTime))
            values.put("timestamp", System.currentTimeMillis())

            values.put("location_start", latlong_start)
            values.put("location_end", latlng_end)

            values.put("speed_history", strTrackingSpeed)
            values.put("location_data", mLocationArray)
            ConstantData.dbAdapter.insertTableData("speed_track_history", values)

            // The reset comes after the insert, so the row holds the finished run's values.
            resetVariable()
            LocationArrayList.clear()
            if (SpeedArrayList.size > 0) {
                SpeedArrayList.clear()
            }
            // The history screen opens after either answer.
            startActivity(Intent(this@MainActivity, HistoryActivity::class.java))
        }

        builder.setNegativeButton("No") { dialog, which ->
            resetVariable()
            // The run is not saved, so its points must not reach the next saved run.
            LocationArrayList.clear()
            SpeedArrayList.clear()
            dialog.cancel()

            if (textToSpeech != null) {
                if (textToSpeech!!.isSpeaking) {
                    textToSpeech!!.stop()
                }
            }

            startActivity(Intent(this@MainActivity, HistoryActivity::class.java))
        }

        val dialog = builder.create()
        dialog.show()

    }

    // "RefreshData" brings a full reading; "REFRESH_DATA_INTENT_GPS_ISSUE" brings only a speed and
    // resets the needle.
    private inner class DataUpdateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "RefreshData") {
                try {
                    altitudeMeter = intent.getDoubleExtra("ALTITUDE", 0.0)

                    // Multiplies by 3.6, the metres-per-second to km/h factor: 10 becomes 36.
                    speed_km = (intent.getFloatExtra("SPEED", 0.0f) * 3.6).toFloat()
                    speed_miles = (speed_km * ConstantData.mile_converter).toFloat()

                        avg_km = intent.getFloatExtra("AVERAGE_KM", 0.0f)
                        avg_miles = intent.getFloatExtra("AVERAGE_MPH", 0.0f)

                    // The maximum speed gets the same 3.6 scaling as the current speed.
                    maxSpeed_km = (intent.getFloatExtra("MAXSPEED", 0.0f) * 3.6).toFloat()
                    maxSpeed_miles = (maxSpeed_km * ConstantData.mile_converter).toFloat()
                    // Each broadcast's distance is added to the running sums, not set.
                    currentDistance = (currentDistance + intent.getDoubleExtra("DISTANCE", 0.0))
                    current_Distance = (current_Distance + intent.getDoubleExtra("DISTANCE_KM", 0.0))
                    // Persisted after every update, so onCreate can restore the value after a
                    // restart.
                    ConstantData.gps_SharedPreference.putDouble_to_Long("DISTANCE", currentDistance)

                    Log.e("currentDistance " , "" + currentDistance)
                    Log.e("current_Distance " , "" + current_Distance)

                    latlong_start = intent.getStringExtra("latlong_start")
                    latlng_end = intent.getStringExtra("latlong_end")
                    // Holds only this broadcast's "DISTANCE_KM", rounded to two decimals (1.23456
                    // gives 1.23, and anything below 0.005 gives 0.0). setValues uses it to decide
                    // whether to include a distance.
                    totalDistance = intent.getDoubleExtra("DISTANCE_KM", 0.0)
                    totalDistance = Math.round(totalDistance * 100.0) / 100.0

                    isStartTracking = ConstantData.gps_SharedPreference.getBoolean("PREFERENCE_KEY_TRACKING_FLAG")
                    Log.e("isStartTracking", "" + isStartTracking)

                    Log.e("setValues() ", "" + speed_km)
                    // setValues reads isStartTracking, so the flag is refreshed just before.
                    setValues()
                    setTotalKm()

                    // While not tracking, the distance is reset on every update, in memory and
                    // persisted, so the accumulation above only carries over during tracking.
                    if (!isStartTracking){
                        EventBus.getDefault().post(Pusher("EVENTBUS_PUSH_GET_SPEED_DATA", avg_km, maxSpeed_km,0.0))
                        currentDistance = 0.0
                        ConstantData.gps_SharedPreference.putDouble_to_Long("DISTANCE", 0.0)
                    }


                } catch (e: Exception) {
                    Log.e("Receiver Exception:- ", e.toString())
                }
            } else if (intent.action == "REFRESH_DATA_INTENT_GPS_ISSUE") {
                var speeed = 0.0f
                // When is_same_loaction is set, the speed is forced to 0.
                if (!ConstantData.is_same_loaction) {
                    speeed = intent.getFloatExtra("SPEED", 0.0f)
                }
                speed_km = (speeed * 3.6).toFloat()

                speed_miles = (speed_km * ConstantData.mile_converter).toFloat()
                needlePoint.text = String.format("%.2f", speed_km)


                // Animating from 0 to 0 puts the needle at rest. oldValueKM and oldValueMILES are
                // not changed by this.
                rAnim = RotateAnimation(
                    0.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                )
                rAnim.interpolator = LinearInterpolator()
                rAnim.duration = 1000

                rAnim.fillAfter = true
                rAnim.isFillEnabled = true
                img_neddle.startAnimation(rAnim)

            }
        }
    }

    // Builds the list of missing location permissions and requests them under code 2222.
    // permissionsNeeded collects those without a rationale, but both branches make the same
    // request.
    private fun locationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (!ConstantData.hasPermissions(this@MainActivity, *ConstantData.LOCATION_requiredPermissions)) {

                val permissionsList = ArrayList<String>()
                val permissionsNeeded = ArrayList<String>()

                if (!addPermission(permissionsList, Manifest.permission.ACCESS_COARSE_LOCATION)) permissionsNeeded.add(
                    "corse"
                )
                if (!addPermission(permissionsList, Manifest.permission.ACCESS_FINE_LOCATION)) permissionsNeeded.add(
                    "fine"
                )

                // Nothing is requested when both permissions are already granted.
                if (permissionsList.size > 0) {

                    if (permissionsNeeded.size > 0) {
                        ActivityCompat.requestPermissions(
                            this@MainActivity,
                            permissionsList.toTypedArray(),
                            2222
                        )
                    } else {
                        ActivityCompat.requestPermissions(
                            this@MainActivity,
                            permissionsList.toTypedArray(),
                            2222
                        )
                    }
                }

            } else {
                callService()
            }
        } else {
            callService()
        }
    }


    // Returns true when the permission is granted. When it is missing, adds it to the list and
    // returns whether a rationale should be shown.
    private fun addPermission(permissionsList: MutableList<String>, permission: String): Boolean {
        if (ContextCompat.checkSelfPermission(
                this@MainActivity, permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            permissionsList.add(permission)

            // Missing permission: report whether a rationale should be shown
            return ActivityCompat.shouldShowRequestPermissionRationale(
                this@MainActivity, permission
            )

        }
        return true
    }

    // Handles only request code 2222 and passes other codes to the superclass.
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        if (requestCode == 2222) {
            // Both permissions start as granted, so one left out of the request because it was
            // already granted still counts.
            val perms = HashMap<String, Int>()
            // Initial
            perms[Manifest.permission.ACCESS_FINE_LOCATION] = PackageManager.PERMISSION_GRANTED
            perms[Manifest.permission.ACCESS_COARSE_LOCATION] = PackageManager.PERMISSION_GRANTED


            // Fill with results
            for (i in permissions.indices)
                // An empty result, as for a cancelled request, leaves both defaults in place and
                // is treated as granted.
                perms[permissions[i]] = grantResults[i]
            // Granted if either location permission is granted
            if (perms[Manifest.permission.ACCESS_FINE_LOCATION] != null && perms[Manifest.permission.ACCESS_FINE_LOCATION] == PackageManager.PERMISSION_GRANTED
                || perms[Manifest.permission.ACCESS_COARSE_LOCATION] != null && perms[Manifest.permission.ACCESS_COARSE_LOCATION] == PackageManager.PERMISSION_GRANTED
            ) {
                // After a map tap, the grant opens the map; otherwise it starts the location
                // service.
                if (isFromMapClick) {
                    isFromMapClick = false
                    intentMap = Intent(this@MainActivity, Map_Activity_new::class.java)
                    startActivity(intentMap)
                } else {
                    callService()
                }
            } else {
                // Permission Denied
                Toast.makeText(this@MainActivity, "Permission_is_Denied", Toast.LENGTH_SHORT).show()

            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    // Hides the ad container when ads are removed; exceptions are only logged.
    fun setadMob() {
        try {
            if (Ad_Remove_Flag) {
                mAdView.visibility = View.GONE
            }
        } catch (e: Exception) {
            Log.e("setadMob ", " Exception" + e)
        }
    }

    // Back sends the task to the background instead of finishing, so this instance and the service
    // keep running.
    override fun onBackPressed() {
        moveTaskToBack(true)
    }

    companion object {
        /**
         * Companion fields are shared by every instance for the life of the process.
         */
        private var isFirstTime = true
        /**
         * Incremented in onCreate and decremented in onDestroy.
         */
        private var liveInstances = 0
    }

    // Sends ACTION_START_FOREGROUND_SERVICE to LocationService, using the foreground start call on
    // API 26 and above.
    private fun stopForegroundService() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without location permission nothing is sent.
            if (!ConstantData.hasPermissions(this@MainActivity, *ConstantData.LOCATION_requiredPermissions)) {
                return
            }
        }
        val serviceIntent = Intent(this@MainActivity, LocationService::class.java)
        serviceIntent.action = LocationService.ACTION_START_FOREGROUND_SERVICE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(this@MainActivity, serviceIntent)
        } else {
            startService(serviceIntent)
        }
    }

    // True while the active network is connected or connecting; with no active network, false.
    fun isOnline(): Boolean {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        return netInfo != null && netInfo.isConnectedOrConnecting
    }

    // Shows a dialog that leads to the location settings when the GPS provider is off. Any
    // exception here is swallowed.
    fun getGps() {
        try {
            locManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

            try {
                gps_enabled = locManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
            } catch (ex: Exception) {
               Log.e("GPS Provider Exception" , ex.toString())
            }

            // Cancel closes the dialog and does nothing more.
            if (!gps_enabled) {
                val alertDialog = AlertDialog.Builder(this@MainActivity)
                alertDialog.setTitle("")
                alertDialog.setMessage(resources.getString(R.string.str_Dialog_Title))
                alertDialog.setPositiveButton(
                    resources.getString(R.string.str_settings)
                ) { dialog, which ->
                    if (which.equals(DialogInterface.BUTTON_POSITIVE)) {
                        try {
                            // Request code 1; onActivityResult only logs, so GPS is checked again
                            // only on the next call to getGps.
                            startActivityForResult(
                                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                                1
                            )
                        } catch (ignored: Exception) {
                        }
                    }
                }

                alertDialog.setNeutralButton(
                    resources.getString(R.string.str_Cancel)
                ) { dialog, which -> }
                alertDialog.create().show()
            }
        } catch (ignored: Exception) {

        }


    }

    // Only logs; nothing is re-checked when the settings screen returns.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("requestCode" , "requestCode ")

    }

    // Releases text-to-speech, the EventBus registration and the receiver, then sends the service
    // intent if this was the last live instance.
    override fun onDestroy() {
        super.onDestroy()

        if (textToSpeech != null) {
            // Frees the speech engine that init_speak_to_speech created.
            textToSpeech!!.shutdown()
        }

        // Pairs with the registration in onCreate; after this, events no longer reach this
        // instance.
        EventBus.getDefault().unregister(this)
        // The speed-limit-off event can register the receiver while the screen is paused.
        try {
            if (dataUpdateReceiver != null)
                unregisterReceiver(dataUpdateReceiver)
        } catch (e: Exception) {

        }
        // The call sends ACTION_START_FOREGROUND_SERVICE to LocationService, but only on API 26
        // and above, and only when no other MainActivity (one started by reload() or by the
        // splash, or the one a configuration change makes) goes on using the service.
        if (--liveInstances == 0 && !isChangingConfigurations && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForegroundService()
        }
    }

    // ---------Reload Current Screen ----------
    fun reload(activity: Activity) {
        // ---------apply saved language ----------
        val langIndex = ConstantData.gps_SharedPreference.getInt("KEY_Language_Index", 3)
        // The stored index, 3 when none is saved, picks an entry from the list of language codes.
        val lang_code = ConstantData.get_language_code(this@MainActivity)
        // The locale is built from the code at that index.
        val myLocale = Locale(lang_code!![langIndex])
        Locale.setDefault(myLocale)
        val config = Configuration()
        config.locale = myLocale
        // The default locale and the resources are updated before the restart, so the new instance
        // loads its strings in that language.
        resources.updateConfiguration(config, resources.displayMetrics)
        val intentNew = activity.intent
        // Assigning the flags replaces any the intent already had. Together with the zero
        // transitions around finish and start, the restart shows no animation.
        intentNew.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        activity.finish()
        activity.overridePendingTransition(
            0, 0
        )
        activity.startActivity(intentNew)
        activity.overridePendingTransition(
            0, 0
        )
    }


    // The engine starts asynchronously, and UK English is set only when setup succeeds. Failures
    // are logged.
    private fun init_speak_to_speech() {
        try {
            textToSpeech = TextToSpeech(this@MainActivity, TextToSpeech.OnInitListener {
                try {
                    if (it == TextToSpeech.SUCCESS) {
                        // Runs inside the init callback, after textToSpeech has been assigned.
                        textToSpeech!!.setLanguage(Locale.UK)
                    }
                } catch (e: java.lang.Exception) {
                    Log.e("Exceptionstatus", "" + e)

                }
            })
        } catch (ee: Exception) {
            Log.e("Exception", "" + ee)
        }


    }

    // A running instance gets notification data here instead of through onCreate.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val extras = intent.extras
        if (extras != null) {
            Log.e(LOG_TAG, " onNewIntent bundle_data ")
            ViewUtils.check_data_from_bundle_data(extras)

        }

    }

    // Subscribes to each broadcast topic whose stored flag is false.
    fun set_FCM_Topic() {

        var QueRika_Broadcast = ConstantData.gps_SharedPreference.getBoolean("Qureka-Broadcast")
        var General_Broadcast = ConstantData.gps_SharedPreference.getBoolean("General-Broadcast")
        var Update_Broadcast = ConstantData.gps_SharedPreference.getBoolean("Update-Broadcast")

        if (!QueRika_Broadcast) {
            ViewUtils.set_FCM_Topic(this, "Qureka-Broadcast")
        }

        if (!General_Broadcast) {
            ViewUtils.set_FCM_Topic(this, "General-Broadcast")
        }

        if (!Update_Broadcast) {
            ViewUtils.set_FCM_Topic(this, "Update-Broadcast")
        }

    }

    // Acts on the notification type kept in ConstantData; the comparison ignores case.
    fun set_Notify_Type_Screen() {

        if (!TextUtils.isEmpty(ConstantData.Notify_Type)) {
            Log.e(LOG_TAG, " check_data_from_bundle_data  notify_type " + ConstantData.Notify_Type)

            // The first broadcast type logs an analytics event and opens its page; the update type
            // shows the update dialog.
            if (ConstantData.Notify_Type.equals("Qureka-Broadcast", true)) {
                ViewUtils.set_FirebaseAnalytics_Events(this, "Qureka_Notification_Clicked")

                ViewUtils.call_qureka_URL(this, this)
            } else if (ConstantData.Notify_Type.equals("Update-Broadcast", true)) {
                call_rate_update_dialog()
            }
        }

        // Cleared after every call, so one notification triggers its action only once.
        ConstantData.Notify_Type = ""
    }

    // The positive button opens the store page; the negative button only logs.
    private fun call_rate_update_dialog() {
        try {
            ViewUtils.showAlertDialog_Both_button(this, getString(R.string.update_title),
                getString(R.string.no_thanks), getString(R.string.update_available),
                getString(R.string.update_message),

                { dialogInterface, which ->
                    try {
                        call_rate_update()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppLog.e("call_rate_update_dialog positiveButtonListener " + e)
                    }
                },
                { dialogInterface, i ->
                    AppLog.e("call_rate_update_dialog negativeButtonListener " + i)
                })

        } catch (ee: java.lang.Exception) {
            AppLog.e("call_rate_update_dialog:- " + ee)
        }
    }

    // Tries the store app's market scheme first.
    private fun call_rate_update() {
        val package_name = packageName
        var intent: Intent
        try {
            val str_uri = String.format("market://details?id=%s", package_name)
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(str_uri))
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            AppLog.e("menu_update ActivityNotFoundException : " + e)
            // When no app handles the market scheme, the store's web page opens instead. Other
            // exceptions are only logged.
            val str_uri = String.format("https://play.google.com/store/apps/details?id=%s", package_name)
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(str_uri))
            startActivity(intent)
        } catch (e: Exception) {
            AppLog.e("menu_update Exception : " + e)
        }
    }

    // Fetches the messaging token asynchronously. On failure it logs and keeps any token stored
    // before.
    private fun getToken() {

        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.e("getToken ", "Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }

            val token = task.result
            // Stored under "FIREBASE_TOKEN"; only success is logged, never the token itself.
            ConstantData.gps_SharedPreference.putString("FIREBASE_TOKEN", token)
            Log.e("getToken ", "FCM registration token received")

        }
    }

}
