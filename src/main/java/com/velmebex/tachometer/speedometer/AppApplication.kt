/*
 * Sets up the app process and shows full-screen app open ads. In debug builds it turns on
 * StrictMode logging; it always installs multidex and sets the default Realm configuration on a
 * background coroutine. When a stored consent flag is true and the ad removal flag is false, it
 * creates an AppOpenAdManager. It then tracks the last started activity and, each time the process
 * comes to the foreground, shows a cached ad if AppAdmob's timer allows. AppOpenAdManager keeps at
 * most one loaded ad, falls back through high, medium and all floors on load failure, and treats
 * an ad as stale after four hours; showAdOpen lets screens request an ad and be told how it ended.
 */
package com.velmebex.tachometer.speedometer

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.StrictMode

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.velmebex.tachometer.new_design.utils.AppAdmob
import com.velmebex.tachometer.new_design.utils.AppCheck
import com.velmebex.tachometer.new_design.utils.AppEnvironment
import com.velmebex.tachometer.new_design.utils.AppLog
import com.velmebex.tachometer.new_design.utils.FBAnalytics
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference

import io.realm.Realm
import io.realm.RealmConfiguration

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppApplication : Application(), Application.ActivityLifecycleCallbacks {
    /**
     * Set to this object in onCreate and read through the synchronized instance getter; it is null
     * before onCreate runs.
     */
    private var mInstance: AppApplication? = null

    /**
     * Non-null only when consent was given and ads are not removed at startup; every ad path
     * checks it first.
     */
    private var appOpenAdManager: AppOpenAdManager? = null
    /**
     * The activity an app open ad is shown over when the process returns to the foreground; null
     * until an activity starts while ads are enabled.
     */
    private var currentActivity: Activity? = null
    val TAG: String = "AppApplication"
    private var consentInformation: ConsentInformation? = null
    /**
     * Read once from the Ad_Remove_Count preference in onCreate, so a change to that preference
     * affects ads only after the process restarts.
     */
    private var adRemoveFlag: Boolean = false

    @get:Synchronized
    val instance: AppApplication?
        get() = mInstance

    override fun onCreate() {
        // StrictMode is set before super.onCreate so violations during the rest of startup are
        // logged too; in release builds no policy is installed.
        if (AppEnvironment.isDebug()) {
            try {
                val builder: StrictMode.VmPolicy.Builder = StrictMode.VmPolicy.Builder()
                builder.detectAll()
                builder.penaltyLog()
                StrictMode.setVmPolicy(builder.build())
            } catch (e: java.lang.Exception) {
                AppLog.e("$TAG StrictMode setVmPolicy $e")
            }

            try {
                val builder: StrictMode.ThreadPolicy.Builder = StrictMode.ThreadPolicy.Builder()
                builder.detectAll()
                builder.penaltyLog()
                // Disk reads and writes on the main thread are allowed, so preference and database
                // access on that thread is not logged as a violation.
                builder.permitDiskReads()
                builder.permitDiskWrites()
                StrictMode.setThreadPolicy(builder.build())
            } catch (e: java.lang.Exception) {
                AppLog.e("$TAG StrictMode setThreadPolicy $e")
            }
        }
        super.onCreate()
        mInstance = this@AppApplication
        AppCheck.setAppCheck(mInstance)
        // The ad removal preference is read before the ad setup below, because that setup depends
        // on it.
        adRemoveFlag =
            SharedPreference.getInstance(mInstance).getBoolean("Ad_Remove_Count")
        AppLog.e("$TAG adRemoveFlag  $adRemoveFlag")

        consentInformation = UserMessagingPlatform.getConsentInformation(this)

        val isConsent: Boolean =
            SharedPreference.getInstance(this).getBoolean("IS_CONSENT")
        AppLog.e("$TAG, onCreate: $isConsent")
        // App open ads are wired up only when a stored consent flag is true and the ad removal
        // flag is false. Otherwise appOpenAdManager stays null, so onActivityStarted, the ON_START
        // handler and showAdOpen show no ads.
        if (isConsent && !adRemoveFlag) {
            // The lifecycle callbacks are registered only in this branch, so currentActivity stays
            // null and the ON_START handler does nothing when ads are off.
            registerActivityLifecycleCallbacks(this)
            appOpenAdManager = AppOpenAdManager()
            AppAdmob.initializeMobileSDK(this,appOpenAdManager)
            ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleEventObserver)
        }

        // Realm is set up off the main thread and onCreate does not wait for it, so the default
        // configuration is in place only once this coroutine has finished.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                Realm.init(mInstance)
                // With schema version 1 and deleteRealmIfMigrationNeeded, a schema that does not
                // match the stored file causes the database to be deleted and recreated empty
                // rather than migrated.
                val config: RealmConfiguration =
                    RealmConfiguration.Builder()
                        .name("org.calendar.database")
                        .schemaVersion(1)
                        .allowQueriesOnUiThread(true)
                        .allowWritesOnUiThread(true)
                        .deleteRealmIfMigrationNeeded()
                        .build()
                Realm.setDefaultConfiguration(config)
            } catch (e: Exception) {
                AppLog.e("$TAG Realm Application $e")
            }
        }

    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Loads the secondary dex files before other classes are used; on older API levels,
        // classes outside the main dex would fail to load without this.
        MultiDex.install(this)
    }


    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    /**
     * While an ad is showing, started activities are not recorded, so currentActivity keeps the
     * activity that was in front before the ad opened.
     */
    override fun onActivityStarted(activity: Activity) {
        if (appOpenAdManager != null && !appOpenAdManager!!.isShowingAd) {
            currentActivity = activity
        }
    }

    /**
     * Watches the whole process lifecycle rather than single activities: ON_START fires when the
     * first activity of the app becomes visible again, so ads show on app return, not on every
     * screen change.
     */
    private val lifecycleEventObserver: LifecycleEventObserver =
        LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    if (currentActivity != null) {
                        try {
                            AppLog.e("$TAG onMoveToForeground ON_START")
                            // AppAdmob decides whether enough time has passed since the last app
                            // open ad; when it returns false, nothing is shown and no load is
                            // started on this return.
                            val checkAppOpenAdTimer: Boolean =
                                AppAdmob.checkAppOpenAdTimer(currentActivity)
                            AppLog.e("$TAG onMoveToForeground $checkAppOpenAdTimer")
                            if (checkAppOpenAdTimer) {
                                if (appOpenAdManager != null) {
                                    if (appOpenAdManager != null) appOpenAdManager!!.showAdIfAvailable(
                                        currentActivity
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            AppLog.e("$TAG onMoveToForeground $e")
                        }
                    }
                }

                Lifecycle.Event.ON_RESUME -> {
                    AppLog.e("$TAG onMoveToForeground onAppInForeground")
                }
                Lifecycle.Event.ON_PAUSE -> {
                    AppLog.e("$TAG onMoveToForeground onAppInBackground")
                }
                Lifecycle.Event.ON_DESTROY -> {
                    AppLog.e("$TAG onMoveToForeground onAppDestroyed")
                }
                else -> {
                    AppLog.e("$TAG onMoveToForeground else ${event.toString()}")
                }
            }
        }


    /**
     * If appOpenAdManager is null (no consent when the process started), no ad is available.
     */
    fun showAdOpen(activity: Activity?, onShowAdCompleteListener: OnShowAdCompleteListener) {
        if (activity == null || activity.isFinishing) {
            onShowAdCompleteListener.onAdNotAvailable()
            return
        }
        if (appOpenAdManager != null) appOpenAdManager!!.showAdIfAvailable(
            activity,
            onShowAdCompleteListener
        ) else onShowAdCompleteListener.onAdNotAvailable()
    }

    /**
     * Holds the shared load and show state for one app open ad; isLoadingAd and isShowingAd stop
     * overlapping loads and a second ad from opening over the first.
     */
    class AppOpenAdManager {
        private var appOpenAd: AppOpenAd? = null
        private var isLoadingAd = false
        var isShowingAd = false


        /**
         * Wall-clock milliseconds of the last successful load; it stays 0 until an ad loads, but
         * isAdAvailable also needs a non-null ad.
         */
        private var loadTime: Long = 0

        fun loadAd(context: Context?, eCPMFloor: String) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (context == null) return

            // A load in progress or a fresh cached ad makes this call return early, so repeated
            // calls during a foreground cycle start at most one request.
            if (isLoadingAd || isAdAvailable()) {
                AppLog.e("AppAdmob OpenAd unused ad or one is already loading")
                return
            }
            try {
                // The flag is set before the coroutine is launched, so a second call that arrives
                // before the load starts still returns early.
                isLoadingAd = true
                val adRequest: AdRequest = AppAdmob.getAdsRequest(context)

                // The request is built on the calling thread, but the AppOpenAd.load call runs on
                // the main dispatcher.
                CoroutineScope(Dispatchers.Main).launch {

                    val loadCallback: AppOpenAdLoadCallback = object : AppOpenAdLoadCallback() {
                        override fun onAdLoaded(ad: AppOpenAd) {
                            AppLog.e("AppAdmob OpenAd Ad was loaded. eCPMFloor $eCPMFloor")
                            appOpenAd = ad
                            isLoadingAd = false
                            loadTime = Date().time

                            FBAnalytics.onFirebaseEventLog(
                                context,
                                "ad_open_load"
                            )
                        }

                        // The loading flag is cleared before retrying, otherwise the recursive
                        // loadAd call would return early. Example: high fails, so medium is
                        // loaded; if medium fails, all is loaded; if all fails, nothing more is
                        // tried, and each failure logs the floor that failed.
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            AppLog.e("AppAdmob OpenAd onAdFailedToLoad " + loadAdError.message)
                            AppLog.e("AppAdmob OpenAd onAdFailedToLoad eCPMFloor $eCPMFloor")
                            isLoadingAd = false

                            val failBundle: Bundle = Bundle()
                            if (eCPMFloor.equals("high")) {
                                loadAd(context, "medium")
                                failBundle.putString("eCPM_floor", "high")
                            } else if (eCPMFloor.equals("medium")) {
                                loadAd(context, "all")
                                failBundle.putString("eCPM_floor", "medium")
                            } else {
                                failBundle.putString("eCPM_floor", "all")
                            }

                            failBundle.putString("error_reason", loadAdError.toString())

                            FBAnalytics.onFirebaseEventLog(
                                context,
                                "ad_open_load_failed",
                                failBundle
                            )
                        }
                    }

                    // Picks the ad unit string resource that matches the floor; all three loads
                    // use portrait orientation and share the same callback.
                    if (context != null) {
                        if (eCPMFloor.equals("high")) {
                            AppOpenAd.load(
                                context,
                                context.resources.getString(R.string.GOOGLE_Admob_OpenAd_High),
                                adRequest,
                                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                                loadCallback
                            )
                        } else if (eCPMFloor.equals("medium")) {
                            AppOpenAd.load(
                                context,
                                context.resources.getString(R.string.GOOGLE_Admob_OpenAd_Medium),
                                adRequest,
                                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                                loadCallback
                            )
                        } else {
                            AppOpenAd.load(
                                context,
                                context.resources.getString(R.string.GOOGLE_Admob_OpenAd_All),
                                adRequest,
                                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                                loadCallback
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                AppLog.e("AppAdmob OpenAd loadAd")
            }
        }

        /**
         * Check if ad was loaded less than n hours ago.
         */
        private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
            // Example with numHours 4: the limit is 3,600,000 × 4 = 14,400,000 ms, so an ad loaded
            // three hours ago (10,800,000 ms) is still fresh, while one loaded five hours ago is
            // not.
            val dateDifference: Long = Date().time - loadTime
            val numMilliSecondsPerHour: Long = 3600000
            return dateDifference < numMilliSecondsPerHour * numHours
        }


        /**
         * Check if ad exists and can be shown.
         */
        private fun isAdAvailable(): Boolean {
            // A loaded ad older than four hours counts as unavailable, and the next show request
            // replaces it by loading again.
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
        }

        /**
         * Show the ad if one isn't already showing.
         */
        fun showAdIfAvailable(activity: Activity?) {
            // Used by the foreground handler, which needs no result, so all three listener
            // callbacks do nothing.
            if (activity == null || activity.isFinishing) return
            showAdIfAvailable(activity, object : OnShowAdCompleteListener {
                override fun onAdDismissed() {}

                override fun onAdNotAvailable() {}


                override fun onAdFailed() {}
            })
        }

        fun showAdIfAvailable(
            activity: Activity?,
            onShowAdCompleteListener: OnShowAdCompleteListener
        ) {
            if (activity == null || activity.isFinishing) {
                onShowAdCompleteListener.onAdNotAvailable()
                return
            }
            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) {
                AppLog.e("AppAdmob OpenAd showAdIfAvailable The app open ad is already showing.")
                return
            }

            // If the app open ad is not available yet, load the ad then invoke the callback.
            if (!isAdAvailable()) {
                loadAd(activity, "high")
                AppLog.e("AppAdmob OpenAd showAdIfAvailable The app open ad is not ready yet.")
                onShowAdCompleteListener.onAdNotAvailable()

                return
            }
            try {
                // The callback is attached before show so the SDK reports dismissal, failure,
                // display, clicks and impressions for this ad.
                if (appOpenAd != null) appOpenAd!!.setFullScreenContentCallback(object :
                    FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        AppLog.e("AppAdmob OpenAd showAdIfAvailable Ad dismissed fullscreen content.")
                        // Clearing the ad and the showing flag before loadAd lets the reload pass
                        // its early-return check and lets the next foreground event show an ad.
                        appOpenAd = null
                        isShowingAd = false


                        loadAd(activity, "high")


                        // Ad_Open_Timestamp is written on show, dismissal and show failure, so it
                        // always holds the time of the most recent of these events.
                        val timeInMillis: Long = Calendar.getInstance().timeInMillis
                        SharedPreference.getInstance(activity).putLong(
                            "Ad_Open_Timestamp", timeInMillis
                        )
                        FBAnalytics.onFirebaseEventLog(activity, "ad_open_close")

                        // The listener is called last, after the next ad's load has started and
                        // the timestamp is stored.
                        onShowAdCompleteListener.onAdDismissed()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        AppLog.e("AppAdmob OpenAd " + adError.message)
                        appOpenAd = null
                        isShowingAd = false

                        val timeInMillis: Long = Calendar.getInstance().timeInMillis
                        SharedPreference.getInstance(activity).putLong(
                            "Ad_Open_Timestamp", timeInMillis
                        )

                        val failBundle: Bundle = Bundle()
                        failBundle.putString("error_reason", adError.toString())

                        FBAnalytics.onFirebaseEventLog(
                            activity,
                            "ad_open_show_failed",
                            failBundle
                        )

                        // Here the caller is notified before the replacement load starts, the
                        // reverse of the dismissal order.
                        onShowAdCompleteListener.onAdFailed()

                        loadAd(activity, "high")
                    }

                    override fun onAdShowedFullScreenContent() {
                        AppLog.e("AppAdmob OpenAd showAdIfAvailable Ad showed fullscreen content.")

                        val timeInMillis: Long = Calendar.getInstance().timeInMillis
                        SharedPreference.getInstance(activity).putLong(
                            "Ad_Open_Timestamp", timeInMillis
                        )

                        FBAnalytics.onFirebaseEventLog(activity, "ad_open_show")
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        AppLog.e("AppAdmob OpenAd showAdIfAvailable onAdClicked")
                        FBAnalytics.onFirebaseEventLog(activity, "ad_open_click")
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        AppLog.e("AppAdmob OpenAd showAdIfAvailable onAdImpression")
                        FBAnalytics.onFirebaseEventLog(activity, "ad_open_impression")
                    }
                }
                )
                // The flag is set before show so onActivityStarted stops recording activities
                // while the ad opens; only the dismiss and failure callbacks clear it.
                isShowingAd = true
                if (appOpenAd != null) appOpenAd!!.show(activity)
            } catch (e: Exception) {
                AppLog.e("AppAdmob OpenAd showAdIfAvailable $e")
            }
        }
    }

    /**
     * Results for callers of showAdOpen: dismissed after a shown ad closes, not available when
     * there is no activity, manager or fresh ad, and failed when the SDK cannot show the loaded
     * ad.
     */
    interface OnShowAdCompleteListener {
        fun onAdDismissed()
        fun onAdNotAvailable()
        fun onAdFailed()
    }
}
