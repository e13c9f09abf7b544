/*
 * Wraps Google Mobile Ads in one static object that loads and shows banner, native, interstitial,
 * rewarded and rewarded-interstitial ads, and each one loads only when the UMP consent status is
 * OBTAINED or NOT_REQUIRED. Every loader walks an eCPM floor waterfall: it picks the "high",
 * "medium" or "all" ad unit string resource, and on a load failure it calls itself again with the
 * next lower floor until "all" fails too. Loaded full-screen ads wait in shared companion fields
 * until a show method takes one, clears the field and starts a fresh load from "high".
 * Interstitial and app-open pacing compares the current time with epoch-millisecond timestamps
 * kept in SharedPreference against a minimum gap in seconds. A true "Ad_Remove_Count" flag hides
 * banners and makes both timer checks return false.
 */
package com.velmebex.tachometer.new_design.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.velmebex.tachometer.speedometer.AppApplication
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference
import com.velmebex.tachometer.speedometer.R

import java.util.Calendar
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * AppAdmob has no instance state, since every member lives in the companion object, so the ad
 * slots and the consent handle below are shared by every caller in the process.
 */
class AppAdmob {

    companion object {

        /**
         * Receives the outcome of a rewarded or rewarded-interstitial load chain, and only a
         * failure is reported, because a successful load just fills the shared slot.
         */
        interface OnAdLoadListener {
            /**
             * Called once the "all" floor fails as well, after the higher floors have already
             * failed; it is not called when loading throws or when the null, finishing or offline
             * checks return early.
             */
            fun onAdsLoadError()
        }

        interface OnAdShowListener {

            /**
             * Called both when a show is asked for while no ad is loaded and when the SDK reports
             * that it could not present the loaded ad.
             */
            fun onAdsShowError()

            /**
             * Receives the reward amount from the SDK's reward item, or 0 when reading that item
             * throws.
             */
            fun onAdsShowEarnedReward(earnedReward: Int)

            /**
             * Called after the user closes the ad, just before the next load from the "high" floor
             * starts.
             */
            fun onAdShowDismissed()
        }

        /**
         * Minimum gap in seconds between interstitials, used when no value is stored under
         * ANDROID_ADMOB_INTERSTITIAL_TIME; it is handed to getString as the string "90" and later
         * parsed with toInt.
         */
        private const val INTERSTITIAL_AD_DEFAULT_TIMER = 90
        /**
         * Minimum gap in seconds for checkAppOpenAdTimer, handed over as the string "60" when
         * nothing is stored under ANDROID_ADMOB_OPEN_AD_TIME.
         */
        private const val OPEN_AD_DEFAULT_TIMER = 60
        /**
         * Preference key whose string value is the interstitial gap in seconds; a value that does
         * not parse as an Int throws inside checkInterstitialAdTimer's try, and that check then
         * returns false.
         */
        const val ANDROID_ADMOB_INTERSTITIAL_TIME: String = "android_admob_interstitial_time"
        /**
         * Preference key for the app-open gap in seconds, read the same way by
         * checkAppOpenAdTimer, where a value that does not parse also ends in a false result.
         */
        const val ANDROID_ADMOB_OPEN_AD_TIME: String = "android_admob_open_ad_time"
        const val ANDROID_ADMOB_REWARDED_TYPE: String = "android_admob_rewarded_type"
        const val ANDROID_ADMOB_NATIVE_FREQUENCY: String = "android_admob_native_frequency"
        const val NATIVE_AD_FREQUENCY_DEFAULT = 5
        const val REWARDED_TYPE_NORMAL = 0
        const val REWARDED_TYPE_INTERSTITIAL = 1
        /**
         * Preference key for the epoch-millisecond time the interstitial gap is measured from;
         * setInterstitialAdTimer writes it, and so does the first check that finds it at 0.
         */
        private const val INTERSTITIAL_CURRENT_TIMESTAMP = "Ad_Interstitial_Timestamp"
        /**
         * Preference key for the app-open timestamp; inside this object it is written only when
         * the stored value is 0, so checkAppOpenAdTimer never moves it forward itself.
         */
        const val OPEN_AD_CURRENT_TIMESTAMP = "Ad_Open_Timestamp"
        /**
         * The floor names are matched by the when blocks below, and any string other than "high"
         * or "medium" falls into the else branch and loads the "all" unit, so "all" is also where
         * every fallback chain ends.
         */
        const val ECPM_FLOOR_HIGH = "high"
        const val ECPM_FLOOR_MEDIUM = "medium"
        const val ECPM_FLOOR_ALL = "all"
        
        /**
         * Reading any of these lateinit strings before something assigns them throws
         * UninitializedPropertyAccessException.
         */
        lateinit var interstitialAdTime: String
        lateinit var openAdTime: String
        /**
         * Single shared slot for a loaded rewarded ad: the load callback fills it, and a failed
         * load, a dismissal or a failed show resets it to null, so at most one rewarded ad is held
         * and a new load replaces the old one.
         */
        var rewardedAd: RewardedAd? = null
        /**
         * Shared slot for a rewarded interstitial, kept by the same rules as rewardedAd but filled
         * only by loadRewardedInterstitialAd.
         */
        var rewardedInterstitialAd: RewardedInterstitialAd? = null
        lateinit var rewardAdType: String
        lateinit var nativeAdFrequency: String
        /**
         * Interstitial slot filled by loadInterstitialAd's callback and emptied by a failed load
         * or by showInterstitialAd's callbacks; it must be non-null for a passing timer check to
         * put an ad on screen at once.
         */
        var mInterstitialAd: InterstitialAd? = null
        const val TAG = "AppAdmob"

        /**
         * Every gated method reassigns this from UserMessagingPlatform before reading its status,
         * so within these methods it is never read uninitialized and never carries a handle from
         * an earlier call.
         */
        private lateinit var consentInformation: ConsentInformation
        
        /**
         * Starts the ads SDK only when consent is already OBTAINED or NOT_REQUIRED; for any other
         * status it does nothing, and no SDK start happens until a later call finds consent in
         * place.
         */
        fun initializeMobileSDK(context: Context?, appOpenAdManager: AppApplication.AppOpenAdManager?) {
            // A null context makes the whole method a no-op, with no log and no start.
            if (context == null) {
                return
            }
            try {
                // Only the consent status already held by UMP is read here; this method neither
                // requests a consent update nor shows a form.
                consentInformation = UserMessagingPlatform.getConsentInformation(context)

                when (consentInformation.consentStatus) {
                    ConsentInformation.ConsentStatus.OBTAINED,
                    ConsentInformation.ConsentStatus.NOT_REQUIRED -> {
                        // The SDK start that also records IS_CONSENT, which AppApplication and
                        // the splash read to show app-open ads.
                        CoroutineScope(Dispatchers.IO).launch {

                            // Initialize the Google Mobile Ads SDK on a background thread.
                            startMobileAds(context, appOpenAdManager)
                        }
                    }
                    else -> {}
                }

            } catch (e: Exception) {
                // This catch covers only the consent lookup and the launch call; an exception
                // thrown inside the launched coroutine is not caught here, because that work runs
                // after this method has returned.
                AppLog.e("$TAG MobileAds initializeMobileSDK $e")
            }
        }

        /**
         * Builds a RequestConfiguration that caps ad content at rating G in every build and
         * registers a fixed list of test device ids only in debug builds. It only returns the
         * configuration, so the settings take effect wherever a caller hands it to the SDK.
         */
        fun addRequestConfig(): RequestConfiguration {
            val builder = RequestConfiguration.Builder().setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
            try {
                when (AppEnvironment.isDebug()) {
                    true -> {
                        val devices: MutableList<String> = ArrayList()
                        devices.add("B3EEABB8EE11C2BE770B684D95219ECB")
                        devices.add("54BD2D0924D7446AD329A666340FC134")
                        devices.add("54BD2D0924D7446AD329A666340FC134")
                        devices.add("54FB76A2F656CD5424B968477292A8DC")
                        devices.add("FF5EED0428CB1EF153CC5C7B0CFAB06E")
                        devices.add("BFBFD387E6BAB1ECC5418566D4063E0C")
                        devices.add("051303113EA1CD9A3FDC0D3124946FB9")
                        devices.add("30DE3A544F2C958D863FD905C5A19CD8")
                        devices.add("D664A33CEE94F9CAF00BB629E4ADB014")
                        devices.add("DA55FFFA92464F8145BF584D730B1C02")
                        devices.add("836C19ECC38DAFDD0D118CE29469C8E4")
                        // Devices in this list receive test ads instead of live ones, which keeps
                        // debug builds from serving real impressions.
                        builder.setTestDeviceIds(devices)
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                // If anything in the debug branch throws, the builder still carries the G rating,
                // and the build below still returns a usable configuration.
                AppLog.e("$TAG addRequestConfig=>$e")
            }
            return builder.build()
        }

        /**
         * Builds the AdRequest used by every load in this object. The builder is reassigned from
         * each mediation helper in turn, so if the second helper throws, the request still carries
         * the first helper's extras and is built after the catch. The context is used only for the
         * debug log and may be null.
         */
        fun getAdsRequest(context: Context?): AdRequest {
            var builder = AdRequest.Builder()
            try {
                builder = AppMediation.setAppLovinAddNetworkExtrasBundle(builder)
                builder = AppMediation.setAdColonyAddNetworkExtrasBundle(builder)

                if (context != null && AppEnvironment.isDebug()) {
                    // Debug only: this builds a throwaway request just to log whether the SDK
                    // treats this device as a registered test device.
                    AppLog.e("$TAG getAddRequest=>${builder.build().isTestDevice(context)}")
                }
            } catch (e: Exception) {
                AppLog.e("$TAG getAddRequest=>$e")
            }
            return builder.build()
        }

        /*
        Banner Ads
         */
        fun loadBannerAds(activity: Activity?, linearLayout: LinearLayout, eCPMFloor: String) {
            // Starts the banner waterfall for one container. A missing or finishing activity, or
            // no network, hides the container. Without consent the container is left exactly as it
            // was. The eCPMFloor given here chooses the first ad unit, which setSizeForBanner
            // picks once layout is done.
            if (activity == null || activity.isFinishing) {
                linearLayout.visibility = View.GONE
                return
            }
            if (NetworkUtils.isNetworkAvailable(activity)) {
                // This refreshes the shared consent handle; the status read on the next line
                // decides whether any banner work happens at all.
                consentInformation = UserMessagingPlatform.getConsentInformation(activity)

                when (consentInformation.consentStatus) {
                    ConsentInformation.ConsentStatus.OBTAINED,
                    ConsentInformation.ConsentStatus.NOT_REQUIRED -> {
                        try {
                            val isAdRemove =
                                SharedPreference.getInstance(activity).getBoolean(
                                    "Ad_Remove_Count"
                                )
                            // When the "Ad_Remove_Count" flag is true the banner is hidden before
                            // any AdView is created, so no request is made.
                            if (isAdRemove) {
                                linearLayout.visibility = View.GONE
                            } else {
                                // Clearing first is what lets each fallback retry reuse the same
                                // container: every retry drops the previous AdView and adds a
                                // fresh one for the next floor.
                                linearLayout.removeAllViews()
                                linearLayout.visibility = View.VISIBLE

                                // A new AdView is built on every call because setSizeForBanner
                                // sets its ad unit and size, and each floor needs its own unit.
                                val adView = AdView(activity)
                                linearLayout.addView(adView)
                                // Guards against the global layout listener firing again before
                                // it is removed, so a layout pass never reloads the banner.
                                var initialLayoutComplete = false

                                // The banner width depends on the laid-out container, so size it after the first layout pass.
                                linearLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                                    override fun onGlobalLayout() {
                                        if (!initialLayoutComplete) {
                                            initialLayoutComplete = true
                                            linearLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                            // The first attempt uses the floor the caller passed,
                                            // and lower floors arrive only through the AdListener
                                            // set inside setSizeForBanner.
                                            setSizeForBanner(adView, activity, linearLayout, eCPMFloor)
                                        }
                                    }
                                })
                            }
                        } catch (e: Exception) {
                            // An exception while setting up hides the container and logs
                            // ad_banner_load_failed with the exception text; no lower floor is
                            // tried from this path.
                            AppLog.e("$TAG loadBannerAds=>$e")
                            linearLayout.visibility = View.GONE

                            val params = Bundle()
                            params.putString("error_reason", e.toString())
                            FBAnalytics.onFirebaseEventLog(activity, "ad_banner_load_failed", params)
                        }
                    }
                    else -> {}
                }
            } else {
                // With no network the container is hidden and nothing is requested; a later call
                // must come from the caller.
                linearLayout.visibility = View.GONE
            }
        }

        /**
         * Runs one step of the banner waterfall: it picks the unit for the floor, sizes the view,
         * attaches the listener and loads. A failure calls loadBannerAds with the next floor,
         * which clears the container and waits for another layout pass. For example, "high" fails,
         * then "medium", then "all", and the container goes GONE after at most three requests per
         * call.
         */
        private fun setSizeForBanner(
            adView: AdView,
            activity: Activity,
            bannerAdLayout: LinearLayout,
            eCPMFloor: String
        ) {
            try {
                when (eCPMFloor) {
                    // An unknown floor string uses the "all" unit, the same as ECPM_FLOOR_ALL.
                    ECPM_FLOOR_HIGH -> adView.adUnitId = activity.getString(R.string.GOOGLE_Admob_BANNERS_High)
                    ECPM_FLOOR_MEDIUM -> adView.adUnitId = activity.getString(R.string.GOOGLE_Admob_BANNERS_Medium)
                    else -> adView.adUnitId = activity.getString(R.string.GOOGLE_Admob_BANNERS_All)
                }
                // The size is computed here, after the global layout pass, so that the container's
                // measured width can be used.
                adView.setAdSize(adsSize(activity, bannerAdLayout))
                adView.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        // A successful load shows the container, whatever visibility earlier steps
                        // had left on it.
                        bannerAdLayout.visibility = View.VISIBLE
                    }

                    // Falls back to the next lower eCPM floor when loading fails.
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        when (eCPMFloor) {
                            ECPM_FLOOR_HIGH -> loadBannerAds(activity, bannerAdLayout, ECPM_FLOOR_MEDIUM)
                            ECPM_FLOOR_MEDIUM -> loadBannerAds(activity, bannerAdLayout, ECPM_FLOOR_ALL)
                            else -> bannerAdLayout.visibility = View.GONE
                        }
                    }
                }
                // The request carries the mediation extras added by getAdsRequest.
                adView.loadAd(getAdsRequest(activity))
            } catch (e: Exception) {
                // A setup failure in this step hides the banner and reports ad_banner_load_failed;
                // unlike a load failure, it does not fall back to a lower floor.
                bannerAdLayout.visibility = View.GONE
                AppLog.e("$TAG setSizeForBanner=>$e")

                val params = Bundle()
                params.putString("error_reason", e.toString())
                FBAnalytics.onFirebaseEventLog(activity, "ad_banner_load_failed", params)
            }
        }

        /**
         * Returns an anchored adaptive banner size whose width is the container width in dp. The
         * container's pixel width is preferred, and the window width is used while the container
         * is still 0. For example, 1080 px at density 2.625 gives 411.43, which toInt truncates to
         * 411 dp. If measuring throws, adWidth stays 0 and that value is what reaches the SDK.
         */
        private fun adsSize(activity: Activity, bannerAdLayout: LinearLayout): AdSize {
            var adWidth = 0
            try {
                adWidth =
                    when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        true -> {
                            val windowMetrics =
                                activity.windowManager.currentWindowMetrics
                            val bounds = windowMetrics.bounds

                            var adWidthPixels =
                                bannerAdLayout.width.toFloat()

                            // A width of 0 means the container has not been measured yet, so the
                            // full window width stands in for it.
                            if (adWidthPixels == 0f) {
                                adWidthPixels = bounds.width().toFloat()
                            }
                            val density = activity.resources.displayMetrics.density
                            (adWidthPixels / density).toInt()
                        }
                        else -> {
                            val defaultDisplay =
                                activity.windowManager.defaultDisplay
                            val outMetrics = DisplayMetrics()
                            defaultDisplay.getMetrics(outMetrics)

                            val density = outMetrics.density

                            var adWidthPixels =
                                bannerAdLayout.width.toFloat()
                            if (adWidthPixels == 0f) {
                                // This is the pre-API 30 counterpart of the fallback above, using
                                // the display metrics that are also the source of the density.
                                adWidthPixels = outMetrics.widthPixels.toFloat()
                            }
                            (adWidthPixels / density).toInt()
                        }
                    }
            } catch (e: Exception) {
                AppLog.e("$TAG adsSize=>$e")
            }
            // The SDK chooses the banner height for this width and the current orientation.
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
        }

        /*
        Native Ads
         */
        fun populateNativeAdFullView(
            context: Context,
            activity: Activity,
            adContainer: LinearLayout,
            layoutId: Int?,
            eCPMFloor: String
        ) {
            // Loads one native ad and inflates layoutId into adContainer, replacing its children,
            // then binds the image, headline, body, call to action, icon, price and store.
            // Failures walk the floors from "high" through "medium" to "all", and after "all"
            // fails the container is hidden and the delayed retry starts. Without consent nothing
            // happens and the container is left as it was.
            consentInformation = UserMessagingPlatform.getConsentInformation(activity)

            when (consentInformation.consentStatus) {
                ConsentInformation.ConsentStatus.OBTAINED,
                ConsentInformation.ConsentStatus.NOT_REQUIRED -> {
                    try {
                        // The floor picks the ad unit string resource; any string other than
                        // "high" or "medium" selects the "all" unit.
                        val adUnitId = when (eCPMFloor) {
                            ECPM_FLOOR_HIGH -> {
                                context.resources.getString(R.string.GOOGLE_Admob_Native_High)
                            }
                            ECPM_FLOOR_MEDIUM -> {
                                context.resources.getString(R.string.GOOGLE_Admob_Native_Medium)
                            }
                            else -> {
                                context.resources.getString(R.string.GOOGLE_Admob_Native_All)
                            }
                        }

                        val adLoader = AdLoader.Builder(context, adUnitId)
                            .forNativeAd { unifiedNativeAd ->
                                try {
                                    if (activity.isDestroyed) {
                                        // The activity has been destroyed, so cancel the ad load and avoid memory leaks.
                                        unifiedNativeAd.destroy()
                                    } else {
                                        val inflater = LayoutInflater.from(context)
                                        // layoutId must not be null. A null layout id throws here, and
                                        // the outer catch only logs it.
                                        val adView = inflater.inflate(layoutId!!, adContainer, false) as NativeAdView
                                        // Old children are removed only after inflation has
                                        // succeeded, so a layout that fails to inflate leaves the
                                        // previous ad on screen.
                                        adContainer.removeAllViews()
                                        adContainer.addView(adView)

                                        val adImageView = adView.findViewById<ImageView>(R.id.ad_image)
                                        // Takes only the first image; an ad with no images leaves
                                        // the image view empty and is still bound.
                                        adImageView.setImageDrawable(unifiedNativeAd.images.firstOrNull()?.drawable)
                                        // The asset views are registered on the NativeAdView
                                        // before setNativeAd, so the SDK can tie clicks and
                                        // impressions to them.
                                        adView.headlineView = adView.findViewById(R.id.ad_headline)
                                        adView.bodyView = adView.findViewById(R.id.ad_body)
                                        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                                        adView.iconView = adView.findViewById(R.id.ad_app_icon)
                                        adView.priceView = adView.findViewById(R.id.ad_price)
                                        adView.storeView = adView.findViewById(R.id.ad_store)

                                        // The body is set only inside the headline check, so an ad
                                        // with a null headline leaves both the headline and body
                                        // views with their layout text.
                                        if (unifiedNativeAd.headline != null) {
                                            if (!AppTextUtils.isTextNullOrEmpty(
                                                    unifiedNativeAd.headline
                                                )
                                            ) {
                                                (adView.headlineView as TextView).text =
                                                    unifiedNativeAd.headline
                                            }

                                            if (!AppTextUtils.isTextNullOrEmpty(
                                                    unifiedNativeAd.body
                                                )
                                            ) {
                                                (adView.bodyView as TextView).text =
                                                    unifiedNativeAd.body
                                            }
                                        }

                                        (adView.callToActionView as Button).text = unifiedNativeAd.callToAction
                                        // The icon gets its own try so that a cast or drawable
                                        // error is only logged, and binding still goes on to
                                        // price, store and setNativeAd.
                                        try {
                                            if (unifiedNativeAd.icon == null) {
                                                (adView.iconView as ImageView).visibility = View.GONE
                                            } else {
                                                (adView.iconView as ImageView).setImageDrawable(unifiedNativeAd.icon?.drawable)
                                                (adView.iconView as ImageView).visibility = View.VISIBLE
                                            }
                                        } catch (e: Exception) {
                                            AppLog.e("$TAG populateNativeAdFullView: $e")
                                        }

                                        // Price and store become INVISIBLE rather than GONE, so
                                        // they keep their space and the rest of the layout does
                                        // not shift.
                                        if (unifiedNativeAd.price == null) {
                                            (adView.priceView as TextView).visibility = View.INVISIBLE
                                        } else {
                                            (adView.priceView as TextView).visibility = View.VISIBLE
                                            (adView.priceView as TextView).text = unifiedNativeAd.price
                                        }
                                        if (unifiedNativeAd.store == null) {
                                            (adView.storeView as TextView).visibility = View.INVISIBLE
                                        } else {
                                            (adView.storeView as TextView).visibility = View.VISIBLE
                                            (adView.storeView as TextView).text = unifiedNativeAd.store
                                        }

                                        // setNativeAd comes last, after every asset view has been
                                        // registered and filled.
                                        adView.setNativeAd(unifiedNativeAd)
                                    }
                                } catch (
                                    e: Exception
                                ) {
                                    // Any failure from inflation through binding is only logged;
                                    // the container keeps whatever views it held at that moment.
                                    AppLog.e("$TAG populateNativeAdFullView: $e")
                                }
                            }
                            .withAdListener(object : AdListener() {
                                override fun onAdFailedToLoad(error: LoadAdError) {
                                    when (eCPMFloor) {
                                        ECPM_FLOOR_HIGH -> {
                                            // Each retry builds a new AdLoader for the lower floor
                                            // through the same method, with the same container and
                                            // layout.
                                            populateNativeAdFullView(context, activity, adContainer, layoutId, ECPM_FLOOR_MEDIUM)
                                        }
                                        ECPM_FLOOR_MEDIUM -> {
                                            populateNativeAdFullView(context, activity, adContainer, layoutId, ECPM_FLOOR_ALL)
                                        }
                                        else -> {
                                            adContainer.visibility = View.GONE
                                            // After all floors fail, the native ad is retried from
                                            // "high" every 30 s for as long as loads keep failing
                                            // and the activity lives; a destroyed one ends the chain.
                                            Handler(Looper.getMainLooper()).postDelayed({
                                                if (!activity.isDestroyed) {
                                                    populateNativeAdFullView(context, activity, adContainer, layoutId, ECPM_FLOOR_HIGH)
                                                }
                                            }, 30000)
                                            // In this variant, analytics fire only here, once per
                                            // fully failed chain; the row and card variants log
                                            // after every failed floor.
                                            val params = Bundle()
                                            params.putString("error_reason", error.message)
                                            FBAnalytics.onFirebaseEventLog(activity, "ad_native_load_failed", params)
                                        }
                                    }
                                }
                            })
                            .withNativeAdOptions(NativeAdOptions.Builder().build())
                            .build()

                        // The load is asynchronous, and the ad arrives later through the
                        // forNativeAd and listener callbacks above.
                        adLoader.loadAd(getAdsRequest(context))
                        // This log runs as soon as the request has been issued, before any result
                        // exists.
                        AppLog.e("$TAG onLoaded NativeAd")
                    } catch (e: Exception) {
                        // Exceptions from resource lookup or from building the loader are logged
                        // as ad_native_load_failed with the exception text, and no lower floor is
                        // tried.
                        AppLog.e("$TAG NativeAd Exception $e")
                        val params = Bundle()
                        params.putString("error_reason", e.toString())
                        FBAnalytics.onFirebaseEventLog(activity, "ad_native_load_failed", params)
                    }
                }
                else -> {}
            }
        }

        fun populateNativeAdRowView(
            context: Context,
            activity: Activity,
            adContainer: LinearLayout,
            layoutId: Int?,
            eCPMFloor: String
        ) {
            // Follows the same consent gate, floor fallback and 30 s retry as the full-view
            // loader, but binds only icon, headline and call to action. Each failed floor sends an
            // ad_native_load_failed event tagged native_row, so a chain that fails at all three
            // floors sends three events.
            consentInformation = UserMessagingPlatform.getConsentInformation(activity)

            when (consentInformation.consentStatus) {
                ConsentInformation.ConsentStatus.OBTAINED,
                ConsentInformation.ConsentStatus.NOT_REQUIRED -> {
                    try {
                        val adUnitId = when (eCPMFloor) {
                            ECPM_FLOOR_HIGH -> {
                                context.resources.getString(R.string.GOOGLE_Admob_Native_High)
                            }
                            ECPM_FLOOR_MEDIUM -> {
                                context.resources.getString(R.string.GOOGLE_Admob_Native_Medium)
                            }
                            else -> {
                                context.resources.getString(R.string.GOOGLE_Admob_Native_All)
                            }
                        }

                        val adLoader = AdLoader.Builder(context, adUnitId)
                            .forNativeAd { unifiedNativeAd ->
                                try {
                                    if (activity.isDestroyed) {
                                        // The activity has been destroyed, so cancel the ad load and avoid memory leaks.
                                        unifiedNativeAd.destroy()
                                    } else {
                                        val inflater = LayoutInflater.from(context)
                                        // layoutId must not be null, otherwise this throws into the
                                        // logging catch.
                                        val adView = inflater.inflate(layoutId!!, adContainer, false) as NativeAdView
                                        // As in the full-view loader, the previous children go
                                        // only after the new layout has inflated.
                                        adContainer.removeAllViews()
                                        adContainer.addView(adView)

                                        // Only these three asset views are registered, so the
                                        // layout needs views with these ids of the types cast
                                        // below.
                                        adView.iconView = adView.findViewById(R.id.ad_app_icon)
                                        adView.headlineView = adView.findViewById(R.id.ad_headline)
                                        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)

                                        if (unifiedNativeAd.headline != null) {
                                            if (!AppTextUtils.isTextNullOrEmpty(unifiedNativeAd.headline)) {
                                                (adView.headlineView as TextView).text =
                                                    unifiedNativeAd.headline
                                            }
                                        }
                                        (adView.callToActionView as Button).text = unifiedNativeAd.callToAction
                                        try {
                                            if (unifiedNativeAd.icon == null) {
                                                (adView.iconView as ImageView).visibility =
                                                    View.GONE
                                            } else {
                                                (adView.iconView as ImageView).setImageDrawable(unifiedNativeAd.icon!!.drawable)
                                                (adView.iconView as ImageView).visibility =
                                                    View.VISIBLE
                                            }
                                        } catch (e: Exception) {
                                            AppLog.e("$TAG populateNativeAdRowView $e")
                                        }

                                        // The ad is bound only after the available assets have
                                        // been filled in.
                                        adView.setNativeAd(unifiedNativeAd)
                                    }
                                } catch (e: Exception) {
                                    AppLog.e("$TAG populateNativeAdRowView $e")
                                }
                            }
                            .withAdListener(object : AdListener() {
                                override fun onAdFailedToLoad(error: LoadAdError) {
                                    when (eCPMFloor) {
                                        ECPM_FLOOR_HIGH -> {
                                            populateNativeAdRowView(context, activity, adContainer, layoutId, ECPM_FLOOR_MEDIUM)
                                        }
                                        ECPM_FLOOR_MEDIUM -> {
                                            populateNativeAdRowView(context, activity, adContainer, layoutId, ECPM_FLOOR_ALL)
                                        }
                                        else -> {
                                            // After the "all" floor fails the row is hidden, and a
                                            // new chain starts from "high" 30000 ms later while
                                            // the activity is not destroyed, which repeats for as
                                            // long as whole chains keep failing.
                                            adContainer.visibility = View.GONE
                                            Handler(Looper.getMainLooper()).postDelayed({
                                                if (!activity.isDestroyed) {
                                                    populateNativeAdRowView(context, activity, adContainer, layoutId, ECPM_FLOOR_HIGH)
                                                }
                                            }, 30000)
                                        }
                                    }
                                    // This event sits outside the when, so it is sent for every
                                    // failed floor, including ones that still go on to a lower
                                    // floor.
                                    val params = Bundle()
                                    params.putString("error_reason", error.message)
                                    params.putString("native_type", "native_row")
                                    FBAnalytics.onFirebaseEventLog(activity, "ad_native_load_failed", params)
                                }
                            })
                            .withNativeAdOptions(NativeAdOptions.Builder().build())
                            .build()

                        adLoader.loadAd(getAdsRequest(context))
                        // As in the other variants, this log marks the request being issued, not
                        // an ad arriving.
                        AppLog.e("$TAG onLoaded RowView NativeAd")
                    } catch (e: Exception) {
                        AppLog.e("$TAG RowView NativeAd Exception $e")
                        val params = Bundle()
                        params.putString("error_reason", e.toString())
                        params.putString("native_type", "native_row")
                        FBAnalytics.onFirebaseEventLog(activity, "ad_native_load_failed", params)
                    }
                }
                else -> {}
            }
        }

        fun populateNativeAdCardView(
            context: Context,
            activity: Activity,
            adContainer: LinearLayout,
            layoutId: Int?,
            eCPMFloor: String
        ) {
            // Like the other native loaders, except that layoutId must inflate to a CardView root
            // with a NativeAdView of id native_ad inside it. It binds only the image, headline and
            // call to action. Failures fall back across floors and send per-floor events tagged
            // native_card_view, and a fully failed chain hides the card and retries from "high"
            // after 30 s.
            consentInformation = UserMessagingPlatform.getConsentInformation(activity)

            when (consentInformation.consentStatus) {
                ConsentInformation.ConsentStatus.OBTAINED,
                ConsentInformation.ConsentStatus.NOT_REQUIRED -> {
                    try {
                        val adUnitId = when (eCPMFloor) {
                            ECPM_FLOOR_HIGH -> {
                                context.resources.getString(R.string.GOOGLE_Admob_Native_High)
                            }
                            ECPM_FLOOR_MEDIUM -> {
                                context.resources.getString(R.string.GOOGLE_Admob_Native_Medium)
                            }
                            else -> {
                                context.resources.getString(R.string.GOOGLE_Admob_Native_All)
                            }
                        }
                        val builder: AdLoader.Builder = AdLoader.Builder(context, adUnitId)
                        val adLoader = builder.forNativeAd { unifiedNativeAd ->
                            try {
                                if (activity.isDestroyed) {
                                    // The activity has been destroyed, so cancel the ad load and avoid memory leaks.
                                    unifiedNativeAd.destroy()
                                } else {
                                    val inflater = LayoutInflater.from(context)
                                    // The cast requires the layout root to be a CardView; any
                                    // other root throws ClassCastException, which is logged by the
                                    // catch below before any children are removed.
                                    val cardView: CardView = inflater.inflate(layoutId!!, adContainer, false) as CardView
                                    adContainer.removeAllViews()
                                    adContainer.addView(cardView)

                                    // A layout without a view of id native_ad makes the next
                                    // property access throw, and the catch below logs it after the
                                    // card has already been added.
                                    val adView = cardView.findViewById<NativeAdView>(R.id.native_ad)
                                    val adImageView = cardView.findViewById<ImageView>(R.id.ad_image)
                                    // Reads the first image; an empty image list leaves the image
                                    // view empty and the ad is still bound.
                                    adImageView.setImageDrawable(unifiedNativeAd.images.firstOrNull()?.drawable)
                                    // The asset views are looked up from the card but registered
                                    // on the inner NativeAdView.
                                    adView.headlineView = cardView.findViewById(R.id.ad_headline)
                                    adView.callToActionView = cardView.findViewById(R.id.ad_call_to_action)
                                    if (unifiedNativeAd.headline != null) {
                                        if (!AppTextUtils.isTextNullOrEmpty(unifiedNativeAd.headline)) {
                                            (adView.headlineView as TextView).text =
                                                unifiedNativeAd.headline
                                        }
                                    }

                                    // The call to action is set only when present, so otherwise
                                    // the button keeps its layout text.
                                    if (unifiedNativeAd.callToAction != null) {
                                        (adView.callToActionView as Button).text = unifiedNativeAd.callToAction
                                    }

                                    adView.setNativeAd(unifiedNativeAd)
                                }
                            } catch (e: Exception) {
                                AppLog.e("$TAG populateNativeAdCardView: $e")
                            }
                        }
                            .withAdListener(object : AdListener() {
                                override fun onAdFailedToLoad(error: LoadAdError) {
                                    when (eCPMFloor) {
                                        ECPM_FLOOR_HIGH -> {
                                            populateNativeAdCardView(context, activity, adContainer, layoutId, ECPM_FLOOR_MEDIUM)
                                        }
                                        ECPM_FLOOR_MEDIUM -> {
                                            populateNativeAdCardView(context, activity, adContainer, layoutId, ECPM_FLOOR_ALL)
                                        }
                                        else -> {
                                            // The retry timing matches the row variant: hide, wait
                                            // 30000 ms, then restart from "high" while the
                                            // activity is not destroyed.
                                            adContainer.visibility = View.GONE
                                            Handler(Looper.getMainLooper()).postDelayed({
                                                if (!activity.isDestroyed) {
                                                    populateNativeAdCardView(context, activity, adContainer, layoutId, ECPM_FLOOR_HIGH)
                                                }
                                            }, 30000)
                                        }
                                    }
                                    // This event is sent after each failed floor, tagged
                                    // native_card_view.
                                    val params = Bundle()
                                    params.putString("error_reason", error.message)
                                    params.putString("native_type", "native_card_view")
                                    FBAnalytics.onFirebaseEventLog(activity, "ad_native_load_failed", params)
                                }
                            })
                            .withNativeAdOptions(NativeAdOptions.Builder().build())
                            .build()

                        adLoader.loadAd(getAdsRequest(context))

                        AppLog.e("$TAG onLoaded populateNativeAdCardView")
                    } catch (e: Exception) {
                        // Setup exceptions are reported with the same tag and do not fall back to
                        // a lower floor.
                        AppLog.e("$TAG populateNativeAdCardView Exception $e")
                        val params = Bundle()
                        params.putString("error_reason", e.toString())
                        params.putString("native_type", "native_card_view")
                        FBAnalytics.onFirebaseEventLog(activity, "ad_native_load_failed", params)
                    }
                }
                else -> {}
            }
        }

        /*
        Interstitial Ads
         */
        fun loadInterstitialAd(context: Context?, activity: Activity?, eCPMFloor: String) {
            // Fills mInterstitialAd through the floor waterfall without showing anything. It
            // returns early when the context or activity is null, the activity is finishing, or
            // there is no network. Only a failure at "all" logs ad_interstitial_load_failed, and
            // an exception clears the slot.
            if (context == null || activity == null || activity.isFinishing || !NetworkUtils.isNetworkAvailable(context)) {
                return
            }
            consentInformation = UserMessagingPlatform.getConsentInformation(activity)

            when (consentInformation.consentStatus) {
                ConsentInformation.ConsentStatus.OBTAINED,
                ConsentInformation.ConsentStatus.NOT_REQUIRED -> {
                    try {
                        // One callback object serves whichever floor this call loads, and its
                        // failure branch decides the next floor.
                        val loadCallback = object : InterstitialAdLoadCallback() {
                            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                // A successful load replaces any ad already in the slot.
                                mInterstitialAd = interstitialAd
                            }

                            // Falls back to the next lower eCPM floor when loading fails.
                            override fun onAdFailedToLoad(error: LoadAdError) {
                                // The slot is cleared before the retry, so a chain that fails
                                // leaves no earlier ad behind.
                                mInterstitialAd = null
                                when (eCPMFloor) {
                                    ECPM_FLOOR_HIGH -> loadInterstitialAd(context, activity, ECPM_FLOOR_MEDIUM)
                                    ECPM_FLOOR_MEDIUM -> loadInterstitialAd(context, activity, ECPM_FLOOR_ALL)
                                    else -> {
                                        val params = Bundle()
                                        params.putString("error_reason", error.message)
                                        FBAnalytics.onFirebaseEventLog(activity, "ad_interstitial_load_failed", params)
                                    }
                                }
                            }
                        }
                        // Load requests use the activity for getAdsRequest, while the unit id
                        // comes from the context's resources.
                        when (eCPMFloor) {
                            ECPM_FLOOR_HIGH -> {
                                InterstitialAd.load(
                                    context,
                                    context.getString(R.string.GOOGLE_Admob_INTERSTITIAL_High), getAdsRequest(activity),
                                    loadCallback)
                            }
                            ECPM_FLOOR_MEDIUM -> {
                                InterstitialAd.load(
                                    context,
                                    context.getString(R.string.GOOGLE_Admob_INTERSTITIAL_Medium), getAdsRequest(activity),
                                    loadCallback)
                            }
                            else -> {
                                InterstitialAd.load(
                                    context,
                                    context.getString(R.string.GOOGLE_Admob_INTERSTITIAL_All), getAdsRequest(activity),
                                    loadCallback)
                            }
                        }
                    } catch (e: Exception) {
                        // If the load setup throws, the slot is emptied and the failure is
                        // reported; no lower floor is tried.
                        mInterstitialAd = null
                        AppLog.e("$TAG loadInterstitialAd $e")
                        val params = Bundle()
                        params.putString("error_reason", e.toString())
                        FBAnalytics.onFirebaseEventLog(activity, "ad_interstitial_load_failed", params)
                    }
                }
                else -> {}
            }
        }

        /**
         * Reached only from checkInterstitialAdTimer. With an ad loaded, it attaches the callbacks
         * and shows the ad. With none loaded, it only starts a load from "high", so nothing
         * appears on this call and a later passing check can show the ad.
         */
        private fun showInterstitialAd(context: Context?, activity: Activity?) {
            if (context == null || activity == null || activity.isFinishing || !NetworkUtils.isNetworkAvailable(context)) {
                return
            }
            consentInformation = UserMessagingPlatform.getConsentInformation(activity)

            when (consentInformation.consentStatus) {
                ConsentInformation.ConsentStatus.OBTAINED,
                ConsentInformation.ConsentStatus.NOT_REQUIRED -> {
                    if (mInterstitialAd != null) {
                        // The callback is set before show so that the dismissal and failure events
                        // reach it.
                        mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                // On dismissal the slot is emptied, and a new load starts at once
                                // so that an ad is ready for the next passing timer check.
                                mInterstitialAd = null
                                loadInterstitialAd(context, activity, ECPM_FLOOR_HIGH)
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                // A failed show only empties the slot; the next load starts when a
                                // later call finds the slot null.
                                mInterstitialAd = null
                            }
                        }
                        try {
                            // An exception from show is logged as ad_interstitial_show_failed, and
                            // the slot keeps the ad.
                            mInterstitialAd?.show(activity)
                        } catch (e: Exception) {
                            AppLog.e("$TAG showInterstitialAd :: $e")

                            val params = Bundle()
                            params.putString("error_reason", e.toString())
                            FBAnalytics.onFirebaseEventLog(activity, "ad_interstitial_show_failed", params)
                        }
                    } else {
                        // No ad is ready, so this call starts a waterfall from "high" and shows
                        // nothing.
                        mInterstitialAd = null
                        AppLog.e("$TAG showInterstitialAd : loadInterstitialAd ")
                        loadInterstitialAd(context, activity, ECPM_FLOOR_HIGH)
                    }
                }
                else -> {}
            }
        }

        /**
         * Writes the current epoch-millisecond time as the start of the interstitial gap.
         * checkInterstitialAdTimer writes it only on its first check, so this is the call that
         * restarts the gap after later shows.
         */
        fun setInterstitialAdTimer(activity: AppCompatActivity?) {
            if (activity == null || activity.isFinishing) {
                return
            }
            val current = Calendar.getInstance()
            val currTimestamp = current.timeInMillis

            SharedPreference.getInstance(activity).putLong(
                INTERSTITIAL_CURRENT_TIMESTAMP,
                currTimestamp
            )
        }

        /**
         * Returns true when the configured gap has passed and then calls showInterstitialAd. A
         * true result does not mean an ad appeared, because the slot may still be empty and only a
         * load gets started. For example, a stored time of 1,000,000 ms and a current time of
         * 1,090,000 ms give 90 s, which passes the default 90.
         */
        fun checkInterstitialAdTimer(context: Context?, activity: AppCompatActivity?): Boolean {
            var isAdShow = false
            if (context == null || activity == null || activity.isFinishing) {
                return isAdShow
            }

            // The "Ad_Remove_Count" flag makes the result false before any timestamp is read, so
            // nothing is shown or loaded.
            val isAdRemove =
                SharedPreference.getInstance(context).getBoolean("Ad_Remove_Count")
            when (isAdRemove) {
                true -> {
                    isAdShow = false
                }
                else -> {
                    try {
                        val admobInterstitialTime = SharedPreference.getInstance(activity).getString(
                            ANDROID_ADMOB_INTERSTITIAL_TIME,
                            "$INTERSTITIAL_AD_DEFAULT_TIMER"
                        )
                        // A stored 0 is treated as no earlier timestamp.
                        val oldTimestamp = SharedPreference.getInstance(context).getLong(
                            INTERSTITIAL_CURRENT_TIMESTAMP
                        )
                        val current = Calendar.getInstance()
                        val currTimestamp = current.timeInMillis

                        when (oldTimestamp) {
                            // The very first check shows right away and starts the gap from now.
                            0L -> {
                                isAdShow = true
                                SharedPreference.getInstance(activity).putLong(
                                    INTERSTITIAL_CURRENT_TIMESTAMP,
                                    currTimestamp
                                )
                            }
                            else -> {
                                // toSeconds truncates, so 89,999 ms counts as 89 s and still fails
                                // a 90 s gap.
                                val diffInSec = TimeUnit.MILLISECONDS.toSeconds((currTimestamp - oldTimestamp))
                                AppLog.e("$TAG InterstitialAd Timer curr_timestamp :: $currTimestamp")
                                AppLog.e("$TAG  InterstitialAd Timer old_timestamp :: $oldTimestamp")
                                AppLog.e("$TAG  InterstitialAd Timer diffInSec :: $diffInSec")

                                // A null setting makes !! throw, and a non-numeric one makes toInt
                                // throw; both are caught and leave the result false. This branch
                                // does not update the timestamp, so every later check stays true
                                // until setInterstitialAdTimer runs.
                                if (diffInSec >= admobInterstitialTime!!.toInt()) {
                                    isAdShow = true
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // After an exception isAdShow stays false, so no show or load is
                        // triggered.
                        AppLog.e("$TAG InterstitialAd Timer  Exception :: $e")
                    }
                }
            }
            AppLog.e("$TAG InterstitialAd Show $isAdShow")
            if (isAdShow) {
                // The show is attempted before the result is returned, so a caller that gets true
                // has already had showInterstitialAd run.
                showInterstitialAd(context, activity)
            }
            return isAdShow
        }

        /*
        Rewarded Ads
         */
        fun loadRewardedAd(context: Context?, activity: Activity?, listenerAdLoad: OnAdLoadListener, eCPMFloor: String) {
            // Fills rewardedAd through the floor waterfall, with the same null, finishing, offline
            // and consent checks as the interstitial loader. Only a failure at "all" calls
            // listenerAdLoad.onAdsLoadError. A setup exception is logged as
            // ad_rewarded_load_failed without calling the listener.
            if (context == null || activity == null || activity.isFinishing || !NetworkUtils.isNetworkAvailable(context)) {
                return
            }
            consentInformation = UserMessagingPlatform.getConsentInformation(activity)

            when (consentInformation.consentStatus) {
                ConsentInformation.ConsentStatus.OBTAINED,
                ConsentInformation.ConsentStatus.NOT_REQUIRED -> {
                    try {
                        val loadCallback = object : RewardedAdLoadCallback() {
                            override fun onAdLoaded(ad: RewardedAd) {
                                // A successful load only fills the slot; no listener is told, so
                                // callers find out through showRewardedAd.
                                rewardedAd = ad
                            }

                            // Falls back to the next lower eCPM floor when loading fails.
                            override fun onAdFailedToLoad(error: LoadAdError) {
                                rewardedAd = null
                                when (eCPMFloor) {
                                    // Retries pass the activity for both the context and activity
                                    // parameters, so lower floors use the activity even when a
                                    // different context started the chain.
                                    ECPM_FLOOR_HIGH -> loadRewardedAd(activity, activity, listenerAdLoad, ECPM_FLOOR_MEDIUM)
                                    ECPM_FLOOR_MEDIUM -> loadRewardedAd(activity, activity, listenerAdLoad, ECPM_FLOOR_ALL)
                                    else -> listenerAdLoad.onAdsLoadError()
                                }
                            }
                        }
                        // Each branch loads with the activity but reads the unit id from the
                        // context's resources.
                        when (eCPMFloor) {
                            ECPM_FLOOR_HIGH -> {
                                RewardedAd.load(
                                    activity,
                                    context.resources.getString(R.string.GOOGLE_Admob_RewardAd_High), getAdsRequest(context),
                                    loadCallback
                                )
                            }
                            ECPM_FLOOR_MEDIUM -> {
                                RewardedAd.load(
                                    activity,
                                    context.resources.getString(R.string.GOOGLE_Admob_RewardAd_Medium), getAdsRequest(context),
                                    loadCallback
                                )
                            }
                            else -> {
                                RewardedAd.load(
                                    activity,
                                    context.resources.getString(R.string.GOOGLE_Admob_RewardAd_All), getAdsRequest(context),
                                    loadCallback
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // This catch covers only setup; load failures arrive through the callback
                        // above instead.
                        AppLog.e("$TAG loadRewardedAd : $e")
                        val params = Bundle()
                        params.putString("error_reason", e.toString())
                        FBAnalytics.onFirebaseEventLog(activity, "ad_rewarded_load_failed", params)
                    }
                }
                else -> {}
            }
        }

        /**
         * Shows the loaded rewarded ad. Unlike the loaders, it does not check the network. On
         * dismissal it clears the slot, notifies the listener, then reloads from "high". A failed
         * show clears the slot and reports an error without reloading. With no ad loaded, it
         * reports an error at once and starts a load.
         */
        fun showRewardedAd(context: Context?, activity: Activity?, listenerAdShow: OnAdShowListener, listenerAdLoad: OnAdLoadListener) {
            if (context == null || activity == null || activity.isFinishing) {
                return
            }

            consentInformation = UserMessagingPlatform.getConsentInformation(activity)

            when (consentInformation.consentStatus) {
                ConsentInformation.ConsentStatus.OBTAINED,
                ConsentInformation.ConsentStatus.NOT_REQUIRED -> {
                    if (rewardedAd != null) {
                        // The callbacks are set before show, so that dismissal and show failure
                        // reach the listener.
                        rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                rewardedAd = null
                                listenerAdShow.onAdShowDismissed()
                                loadRewardedAd(activity, activity, listenerAdLoad, ECPM_FLOOR_HIGH)
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                rewardedAd = null
                                listenerAdShow.onAdsShowError()
                            }
                        }
                        // The reward lambda runs when the SDK grants the reward, separately from
                        // the dismissal callback above.
                        rewardedAd?.show(activity) { rewardItem ->
                            var rewardAmount = 0
                            var rewardType = ""
                            // If reading the reward item throws, the amount stays 0, and that 0 is
                            // still reported.
                            try {
                                rewardAmount =
                                    rewardItem.amount
                                rewardType = rewardItem.type
                                AppLog.e("$TAG showRewardedAd onUserEarnedReward: $rewardType")
                                AppLog.e("$TAG showRewardedAd onUserEarnedReward: $rewardAmount")
                            } catch (e: Exception) {
                                AppLog.e("$TAG showRewardedAd onUserEarnedReward: $e")
                            }

                            // The reward is passed on even when reading the item failed, so the
                            // listener must accept an amount of 0.
                            listenerAdShow.onAdsShowEarnedReward(rewardAmount)
                            // This analytics event carries no parameters, so the amount is not
                            // logged.
                            FBAnalytics.onFirebaseEventLog(activity, "ad_rewarded_points")
                        }
                    } else {
                        // The error is reported before the load starts, so the caller learns of a
                        // missing ad immediately, and hears again only if the whole new chain
                        // fails.
                        listenerAdShow.onAdsShowError()
                        loadRewardedAd(activity, activity, listenerAdLoad, ECPM_FLOOR_HIGH)
                    }
                }
                else -> {}
            }
        }

        /*
        Rewarded Interstitial Ads
         */
        fun loadRewardedInterstitialAd(context: Context?, activity: Activity?, listenerAdLoad: OnAdLoadListener, eCPMFloor: String) {
            // Mirrors loadRewardedAd for the rewarded-interstitial slot, using its own three ad
            // units and the event name ad_reward_interstitial_load_failed, with the listener
            // called only when the "all" floor fails.
            if (context == null || activity == null || activity.isFinishing || !NetworkUtils.isNetworkAvailable(context)) {
                return
            }
            consentInformation = UserMessagingPlatform.getConsentInformation(activity)

            when (consentInformation.consentStatus) {
                ConsentInformation.ConsentStatus.OBTAINED,
                ConsentInformation.ConsentStatus.NOT_REQUIRED -> {
                    try {
                        val loadCallback = object : RewardedInterstitialAdLoadCallback() {
                            override fun onAdLoaded(ad: RewardedInterstitialAd) {
                                rewardedInterstitialAd = ad
                            }

                            // Falls back to the next lower eCPM floor when loading fails.
                            override fun onAdFailedToLoad(error: LoadAdError) {
                                rewardedInterstitialAd = null
                                when (eCPMFloor) {
                                    // As in the rewarded loader, retries pass the activity for
                                    // both context parameters.
                                    ECPM_FLOOR_HIGH -> loadRewardedInterstitialAd(activity, activity, listenerAdLoad, ECPM_FLOOR_MEDIUM)
                                    ECPM_FLOOR_MEDIUM -> loadRewardedInterstitialAd(activity, activity, listenerAdLoad, ECPM_FLOOR_ALL)
                                    else -> listenerAdLoad.onAdsLoadError()
                                }
                            }
                        }
                        when (eCPMFloor) {
                            ECPM_FLOOR_HIGH -> {
                                // The floor picks one of the three rewarded-interstitial units,
                                // and any unknown floor string takes the "all" unit.
                                RewardedInterstitialAd.load(activity, context.resources.getString(R.string.GOOGLE_Admob_RewardAd_Interstitial_High), getAdsRequest(context), loadCallback)
                            }
                            ECPM_FLOOR_MEDIUM -> {
                                RewardedInterstitialAd.load(activity, context.resources.getString(R.string.GOOGLE_Admob_RewardAd_Interstitial_Medium), getAdsRequest(context), loadCallback)
                            }
                            else -> {
                                RewardedInterstitialAd.load(activity, context.resources.getString(R.string.GOOGLE_Admob_RewardAd_Interstitial_All), getAdsRequest(context), loadCallback)
                            }
                        }
                    } catch (e: Exception) {
                        // A setup exception is logged and reported without calling listenerAdLoad.
                        AppLog.e("$TAG loadRewardedInterstitialAd : $e")
                        val params = Bundle()
                        params.putString("error_reason", e.toString())
                        FBAnalytics.onFirebaseEventLog(activity, "ad_reward_interstitial_load_failed", params)
                    }
                }
                else -> {}
            }
        }

        /**
         * Mirrors showRewardedAd for the rewarded-interstitial slot: dismissal clears the slot,
         * notifies, and reloads from "high"; a failed show clears the slot and reports an error; a
         * missing ad reports an error and starts a load. It also skips the network check.
         */
        fun showRewardedInterstitialAd(context: Context?, activity: Activity?, listenerAdShow: OnAdShowListener, listenerAdLoad: OnAdLoadListener) {
            if (context == null || activity == null || activity.isFinishing) {
                return
            }
            consentInformation = UserMessagingPlatform.getConsentInformation(activity)

            when (consentInformation.consentStatus) {
                ConsentInformation.ConsentStatus.OBTAINED,
                ConsentInformation.ConsentStatus.NOT_REQUIRED -> {
                    if (rewardedInterstitialAd != null) {
                        // The callbacks are attached before show so that both outcomes reach the
                        // listener.
                        rewardedInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                rewardedInterstitialAd = null
                                listenerAdShow.onAdShowDismissed()
                                loadRewardedInterstitialAd(activity, activity, listenerAdLoad, ECPM_FLOOR_HIGH)
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                rewardedInterstitialAd = null
                                listenerAdShow.onAdsShowError()
                            }
                        }
                        // The reward lambda reports the amount, or 0 if reading the item throws,
                        // and then logs ad_reward_interstitial_points.
                        rewardedInterstitialAd?.show(activity) { rewardItem ->
                            var rewardAmount = 0
                            var rewardType = ""
                            try {
                                rewardAmount = rewardItem.amount
                                rewardType = rewardItem.type
                                AppLog.e("$TAG showRewardedInterstitialAd onUserEarnedReward: $rewardType")
                                AppLog.e("$TAG showRewardedInterstitialAd onUserEarnedReward: $rewardAmount")
                            } catch (e: Exception) {
                                AppLog.e("$TAG showRewardedInterstitialAd onUserEarnedReward: $e")
                            }

                            // The listener gets the amount even after a read failure, in which
                            // case the amount is 0.
                            listenerAdShow.onAdsShowEarnedReward(rewardAmount)
                            FBAnalytics.onFirebaseEventLog(activity, "ad_reward_interstitial_points")
                        }
                    } else {
                        // An error is reported at once, and a fresh chain from "high" starts in
                        // the background.
                        listenerAdShow.onAdsShowError()
                        loadRewardedInterstitialAd(activity, activity, listenerAdLoad, ECPM_FLOOR_HIGH)
                    }
                }
                else -> {}
            }
        }

        /**
         * Decides whether an app-open ad may be shown, without showing or loading anything itself.
         * The first check, with a stored 0, returns true and records now. After that the result
         * depends only on the time since that first record. For example, with a stored 5,000,000
         * ms, a time of 5,059,500 gives 59 s, which is below 60 and returns false, and 5,060,000
         * gives 60 s, which returns true.
         */
        fun checkAppOpenAdTimer(activity: Activity?): Boolean {
            var isAdShow = false
            if (activity == null || activity.isFinishing) {
                return isAdShow
            }
            try {
                // A true "Ad_Remove_Count" flag makes the result false without reading any
                // timestamp.
                val isAdRemove =
                    SharedPreference.getInstance(activity).getBoolean("Ad_Remove_Count")

                when (isAdRemove) {
                    true -> {
                        isAdShow = false
                    }
                    else -> {
                        val admobOpenTime = SharedPreference.getInstance(activity).getString(
                            ANDROID_ADMOB_OPEN_AD_TIME,
                            "$OPEN_AD_DEFAULT_TIMER"
                        )
                        val oldTimestamp = SharedPreference.getInstance(activity).getLong(
                            OPEN_AD_CURRENT_TIMESTAMP
                        )
                        val current = Calendar.getInstance()
                        val currTimestamp = current.timeInMillis

                        AppLog.e("$TAG Open Ad currTimestamp :: $currTimestamp")
                        AppLog.e("$TAG Open Ad oldTimestamp :: $oldTimestamp")

                        when (oldTimestamp) {
                            0L -> {
                                // isAdShow is set before the timestamp write, so an exception from
                                // that write still returns true.
                                isAdShow = true
                                SharedPreference.getInstance(activity).putLong(
                                    OPEN_AD_CURRENT_TIMESTAMP,
                                    currTimestamp
                                )
                            }
                            else -> {
                                val diffInSec = TimeUnit.MILLISECONDS.toSeconds((currTimestamp - oldTimestamp))
                                AppLog.e("$TAG Open Ad diffInSec :: $diffInSec")
                                AppLog.e("$TAG Open Ad openAdTime :: $admobOpenTime")

                                // The early return uses a strict "less than", so a gap exactly
                                // equal to the configured seconds counts as elapsed; a null or
                                // non-numeric setting throws here, and the catch leaves the result
                                // false.
                                if (diffInSec < admobOpenTime!!.toInt()) {
                                    return isAdShow
                                }
                                // The stored timestamp is not moved forward here, so once the gap
                                // has passed, every later check returns true as well.
                                isAdShow = true
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Exceptions are only logged, and the result keeps whatever value it had when the
                // exception was thrown.
                AppLog.e("$TAG Open Ad Exception $e")
            }
            return isAdShow
        }

    }
}
