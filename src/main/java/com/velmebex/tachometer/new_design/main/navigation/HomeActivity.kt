/*
 * Hosts the main screen: onCreate links the bottom navigation bar to the nav-host fragment, then
 * runs a fixed startup sequence. That sequence reads launch extras, starts remote config and
 * billing, loads preferences and interstitial ads, prepares text-to-speech, handles a pending
 * notification click, subscribes FCM topics and stores the FCM token. Location tracking starts
 * last through LocationService, right away when the permissions are held, or after the user grants
 * them in a Dexter dialog. getPrefsData must run before setFcmTopic, because setFcmTopic
 * dereferences the preference field that getPrefsData assigns.
 */
package com.velmebex.tachometer.new_design.main.navigation

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.velmebex.tachometer.new_design.main.navigation.ui.service.LocationService
import com.velmebex.tachometer.new_design.utils.AppAdmob
import com.velmebex.tachometer.new_design.utils.AppLog
import com.velmebex.tachometer.new_design.utils.FBRemoteConfig
import com.velmebex.tachometer.new_design.utils.NetworkUtils
import com.velmebex.tachometer.speedometer.Data.ConstantData
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference
import com.velmebex.tachometer.speedometer.InAppBilling.AppPurchase
import com.velmebex.tachometer.speedometer.R
import com.velmebex.tachometer.speedometer.databinding.NewMainActivityBinding
import com.velmebex.tachometer.speedometer.utils.ViewUtils

import java.util.Locale

class HomeActivity : AppCompatActivity() {
    private var sharedPreference: SharedPreference? = null
    private var textToSpeech: TextToSpeech? = null
    private var binding: NewMainActivityBinding? = null
    private val TAG = HomeActivity::class.java.name
    /**
     * Cached from the "Ad_Remove_Count" preference; when it is true, no interstitial timer is
     * started and no ad is loaded.
     */
    private var adRemoveFlag: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewMainActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        val navView: BottomNavigationView = findViewById(R.id.nav_view)

        // The cast assumes the layout's fragment with this id is a NavHostFragment; it exists once
        // setContentView has inflated the layout.
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController
        // Selecting a bottom-nav item navigates to the destination with the same id, and the
        // selected item follows the current destination.
        NavigationUI.setupWithNavController(navView, navController)
        getIntentData()
        getPrefsData()
        initSpeakToSpeech()
        setNotifyTypeScreen()
        setFcmTopic()
        getToken()


        // Runtime permissions exist only from API 23, so on API 22 and lower the install-time
        // grant lets the service start directly.
        if (Build.VERSION.SDK_INT > 22 && !ConstantData.hasPermissions(this,
                *ConstantData.LOCATION_requiredPermissions)) {
            // When permission is missing, the service is started once the user grants it in the
            // dialog.
            permissions()
        } else {

            callService() //call service when permission have
        }

    }
    override fun onDestroy() {
        // Releases the speech engine before the activity is torn down, so it does not outlive the
        // screen.
        textToSpeech?.shutdown()
        super.onDestroy()
    }
    /* check intent data */
    private fun getIntentData() {
       val intent = intent
        if (intent != null) {
            val bundle_data = intent.extras
            if (bundle_data != null) {
               AppLog.e(TAG + " getIntent  bundle_data ")
                ViewUtils.check_data_from_bundle_data(bundle_data)
            }
        }

        // Remote config and billing are started whether or not the launch intent carried extras.
        FBRemoteConfig.setFirebaseRemoteConfig(this)
        AppPurchase.startBillingConnection(0, this, null)
        AppPurchase.setPurchasePopUpCounter(this)


    }
    private fun getPrefsData() {
        sharedPreference = SharedPreference.getInstance(this)
        // Also the shared one that getToken and the fragments use, as the app's other screens set it.
        ConstantData.gps_SharedPreference = sharedPreference

        adRemoveFlag = sharedPreference!!.getBoolean("Ad_Remove_Count")
        if (!adRemoveFlag) {
            AppAdmob.setInterstitialAdTimer(this)
            AppAdmob.loadInterstitialAd(this,this,"high")
        }
    }
    /* init  text to speech */
    private fun initSpeakToSpeech() {
        try {
            // Engine setup is asynchronous: the lambda runs later with a status, and the UK locale
            // is set only when that status is not ERROR.
            textToSpeech = TextToSpeech(this) { status ->
                if (status != TextToSpeech.ERROR) {
                    try {
                        textToSpeech!!.language = Locale.UK
                    } catch (aE: java.lang.Exception) {
                        AppLog.e( "Exception status" + aE)
                    }
                }
            }
        }catch (ex:Exception){
            AppLog.e("Exception" + ex)
        }
    }
    /* check intent data from notification click type*/
    private fun setNotifyTypeScreen(){
        // Notify_Type is shared static state, matched without regard to case, so
        // "qureka-broadcast" also opens the Qureka URL.
        if(!TextUtils.isEmpty(ConstantData.Notify_Type)) {
            AppLog.e(TAG + " check_data_from_bundle_data  notify_type " + ConstantData.Notify_Type)

            if (ConstantData.Notify_Type.equals("Qureka-Broadcast",true)) {
                ViewUtils.set_FirebaseAnalytics_Events(this,"Qureka_Notification_Clicked")
                ViewUtils.call_qureka_URL(this,this)
            }
        }
        // Cleared whether or not it matched, so a later creation of this activity does not handle
        // the same notification again.
        ConstantData.Notify_Type =""
    }
    /* set Fcm  topic */
    private fun setFcmTopic() {

        // Each topic is passed to set_FCM_Topic only while its own preference flag reads false,
        // and the two topics are checked independently.
        val qureka_broadcast: Boolean = sharedPreference!!.getBoolean("Qureka-Broadcast")
        val general_broadcast: Boolean = sharedPreference!!.getBoolean("General-Broadcast")

        if (!qureka_broadcast) {
            ViewUtils.set_FCM_Topic(this,"Qureka-Broadcast")
        }
        if (!general_broadcast) {
            ViewUtils.set_FCM_Topic(this,"General-Broadcast")
        }
    }
    /*  get token*/
    private fun getToken() {
        // The token arrives asynchronously; on failure it is only logged and nothing is stored,
        // and on success it is saved under "FIREBASE_TOKEN".
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.e("getToken ", "Fetching FCM registration token failed", task.exception)
                    return@addOnCompleteListener
                }
                val token = task.result
                ConstantData.gps_SharedPreference.putString("FIREBASE_TOKEN", token)
                Log.e("getToken ", token!!)
            }
    }
    /**
     * Location Permission
     * */
    private fun permissions() {
        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // The service starts only when both coarse and fine location are granted; on
                    // refusal the user sees a toast and nothing here asks again.
                    if (report.areAllPermissionsGranted()) {
                        Toast.makeText(this@HomeActivity, "Permissions Granted", Toast.LENGTH_SHORT).show()
                        callService()
                    } else {
                        Toast.makeText(this@HomeActivity, "Please Grant Permissions to use the app", Toast.LENGTH_SHORT)
                            .show()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken?) {
                    // Goes straight on to the system permission dialog without showing any custom
                    // rationale first.
                    token?.continuePermissionRequest()
                }
            })
            .withErrorListener { error -> Toast.makeText(this@HomeActivity, error.name, Toast.LENGTH_SHORT).show() }
            .check()
    }
  /*
    * Start Location Service
    * */
    private fun callService() {

        // A disabled GPS only triggers a prompt; the service start below still goes ahead.
        if (!NetworkUtils.isGPSEnabled(this)) {
            NetworkUtils.buildAlertMessageNoGps(this)
        }

        /*
       * call service for location
       * */
        try {
            // Uses the application context, so the intent is not tied to this activity's lifetime.
            val serviceIntent = Intent(applicationContext, LocationService::class.java)
            serviceIntent.setAction(LocationService.ACTION_START)
             // Any exception thrown by startService, for example when the app is not allowed to
             // start a service at that moment, is logged and swallowed so startup continues.
             startService(serviceIntent)

        } catch (exp: Exception) {
            Log.e("startService", exp.toString())
        }
    }


}
