/*
 * Listens to one native ad request shown as a row in adContainer, logging every callback and
 * reporting it to analytics with native_type native_row. Success callbacks only log and report. A
 * failed load falls back through the floors high, medium and all by calling
 * AppAdmob.populateNativeAdRowView again with the same context, activity, container and layout id.
 * At most two retries follow a request that starts at high.
 */
package com.velmebex.tachometer.new_design.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * The adContainer, context and layout id (which may be null) are passed unchanged to each retry,
 * so the fallback ad lands in the same row.
 */
class AppAdmobNativeRowViewListener(
    private val activity: Activity,
    private val eCPMFloor: String,
    private val context: Context,
    private val adContainer: LinearLayout,
    private val layoutId: Int?,
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        AppLog.e("AppAdmob populateNativeAdRowView : Ad was clicked.")
        val bundle = Bundle()
        bundle.putString("native_type", "native_row")
        FBAnalytics.onFirebaseEventLog(activity, "ad_native_click", bundle)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        AppLog.e("AppAdmob populateNativeAdRowView : Ad was closed.")
        val bundle = Bundle()
        bundle.putString("native_type", "native_row")
        FBAnalytics.onFirebaseEventLog(activity, "ad_native_close", bundle)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AppLog.e("AppAdmob populateNativeAdRowView : Ad recorded an impression. eCPMFloor " + eCPMFloor)
        val bundle = Bundle()
        bundle.putString("native_type", "native_row")
        FBAnalytics.onFirebaseEventLog(activity, "ad_native_impression", bundle)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        AppLog.e("AppAdmob populateNativeAdRowView : Ad was loaded. eCPMFloor " + eCPMFloor)
        val bundle = Bundle()
        bundle.putString("native_type", "native_row")
        FBAnalytics.onFirebaseEventLog(activity, "ad_native_load", bundle)
    }

    /**
     * This callback logs and reports only, and it does not call super.
     */
    override fun onAdOpened() {
        AppLog.e("AppAdmob populateNativeAdRowView : Ad was open.")
        val bundle = Bundle()
        bundle.putString("native_type", "native_row")
        FBAnalytics.onFirebaseEventLog(activity, "ad_native_open", bundle)
    }

    /**
     * The same event name is used by every native listener, and native_type distinguishes this row
     * layout.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        AppLog.e("AppAdmob populateNativeAdRowView : Ad failed to load." + eCPMFloor)
        val bundle = Bundle()
        // Retry with the next lower eCPM floor
        if (eCPMFloor.equals("high")) {
            // The retry is asked for before the event below is sent, so the next request is
            // already under way when the failure is reported.
            AppAdmob.populateNativeAdRowView(
                context, activity,
                adContainer,
                layoutId, "medium"
            )
            bundle.putString("eCPM_floor", "high")
        } else if (eCPMFloor.equals("medium")) {
            AppAdmob.populateNativeAdRowView(
                context, activity,
                adContainer,
                layoutId, "all"
            )
            bundle.putString("eCPM_floor", "medium")
        } else {
            // A request made at all, or at an unmatched floor string, ends the chain here without
            // another load.
            bundle.putString("eCPM_floor", "all")
        }
        bundle.putString("error_reason", adError.toString())
        bundle.putString("native_type", "native_row")
        FBAnalytics.onFirebaseEventLog(activity, "ad_native_load_failed", bundle)
    }
}
