/*
 * Listens to one native ad request shown full screen inside adContainer. Each lifecycle callback
 * logs and sends an analytics event tagged native_type native_full_screen, so these events are
 * kept apart from the card and row layouts. When a load fails, it calls
 * AppAdmob.populateNativeAdFullView again with the same context, activity, container and layout id
 * at the next lower floor, high then medium then all. A failure at all, or at any floor name not
 * recognised, ends the chain.
 */
package com.velmebex.tachometer.new_design.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * The container, context and nullable layout id are not used by the success callbacks and are kept
 * only to rebuild the request after a failed load.
 */
class AppAdmobNativeFullViewListener(
    private val activity: Activity,
    private val eCPMFloor: String,
    private val context: Context,
    private val adContainer: LinearLayout,
    private val layoutId: Int?,
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        AppLog.e("AppAdmob populateNativeAdFullView : Ad was clicked.")
        val bundle = Bundle()
        bundle.putString("native_type", "native_full_screen")
        FBAnalytics.onFirebaseEventLog(activity, "ad_native_click", bundle)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        AppLog.e("AppAdmob populateNativeAdFullView : Ad was closed.")
        val bundle = Bundle()
        bundle.putString("native_type", "native_full_screen")
        FBAnalytics.onFirebaseEventLog(activity, "ad_native_close", bundle)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AppLog.e("AppAdmob populateNativeAdFullView : Ad recorded an impression. eCPMFloor " + eCPMFloor)
        val bundle = Bundle()
        bundle.putString("native_type", "native_full_screen")
        FBAnalytics.onFirebaseEventLog(activity, "ad_native_impression", bundle)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        AppLog.e("AppAdmob populateNativeAdFullView : Ad was loaded. eCPMFloor " + eCPMFloor)
        val bundle = Bundle()
        bundle.putString("native_type", "native_full_screen")
        FBAnalytics.onFirebaseEventLog(activity, "ad_native_load", bundle)
    }

    /**
     * This callback only logs and reports, and it does not call the superclass method.
     */
    override fun onAdOpened() {
        AppLog.e("AppAdmob populateNativeAdFullView : Ad was open.")
        val bundle = Bundle()
        bundle.putString("native_type", "native_full_screen")
        FBAnalytics.onFirebaseEventLog(activity, "ad_native_open", bundle)
    }

    /**
     * The event name is shared with the other native listeners, and only native_type tells the
     * layouts apart in analytics.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        AppLog.e("AppAdmob populateNativeAdFullView : Ad failed to load. eCPMFloor " + eCPMFloor)
        val bundle = Bundle()
        // Retry with the next lower eCPM floor
        if (eCPMFloor.equals("high")) {
            AppAdmob.populateNativeAdFullView(
                context, activity,
                adContainer,
                layoutId, "medium"
            )
            bundle.putString("eCPM_floor", "high")
        } else if (eCPMFloor.equals("medium")) {
            AppAdmob.populateNativeAdFullView(
                context, activity,
                adContainer,
                layoutId, "all"
            )
            bundle.putString("eCPM_floor", "medium")
        } else {
            // This branch is reached for "all" or any floor name not recognised, and nothing is
            // requested again.
            bundle.putString("eCPM_floor", "all")
        }
        // error_reason stores the whole LoadAdError as a string, not only its message.
        bundle.putString("error_reason", adError.toString())
        bundle.putString("native_type", "native_full_screen")
        FBAnalytics.onFirebaseEventLog(activity, "ad_native_load_failed", bundle)
    }
}
