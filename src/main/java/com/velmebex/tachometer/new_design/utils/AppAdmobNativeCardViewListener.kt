/*
 * Listens to one native ad request shown as a card in adContainer, logging each lifecycle callback
 * and sending a matching analytics event tagged native_type native_card_view. Click, close,
 * impression, load and open only log and report. A failed load logs, then calls
 * AppAdmob.populateNativeAdCardView again with the same context, activity, container and layout id
 * but the next lower floor, high then medium then all. A request made at all, or at any floor name
 * not recognised, is not retried.
 */
package com.velmebex.tachometer.new_design.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * The container, the layout id (which may be null) and the context are used only to pass unchanged
 * to the retry after a failed load.
 */
class AppAdmobNativeCardViewListener(
    private val activity: Activity,
    private val eCPMFloor: String,
    private val context: Context,
    private val adContainer: LinearLayout,
    private val layoutId: Int?,
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        AppLog.e("AppAdmob populateNativeAdCardView : Ad was clicked.")
        val bundle = Bundle()
        bundle.putString("native_type", "native_card_view")
        FBAnalytics.onFirebaseEventLog(activity, "ad_native_click", bundle)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        AppLog.e("AppAdmob populateNativeAdCardView : Ad was closed.")
        val bundle = Bundle()
        bundle.putString("native_type", "native_card_view")
        FBAnalytics.onFirebaseEventLog(activity, "ad_native_close", bundle)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AppLog.e("AppAdmob populateNativeAdCardView : Ad recorded an impression. eCPMFloor " + eCPMFloor)
        val bundle = Bundle()
        bundle.putString("native_type", "native_card_view")
        FBAnalytics.onFirebaseEventLog(activity, "ad_native_impression", bundle)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        AppLog.e("AppAdmob populateNativeAdCardView : Ad was loaded. eCPMFloor " + eCPMFloor)
        val bundle = Bundle()
        bundle.putString("native_type", "native_card_view")
        FBAnalytics.onFirebaseEventLog(activity, "ad_native_load", bundle)
    }

    /**
     * Unlike the other callbacks, this one only logs and reports and does not call the superclass
     * method.
     */
    override fun onAdOpened() {
        AppLog.e("AppAdmob populateNativeAdCardView : Ad was open.")
        val bundle = Bundle()
        bundle.putString("native_type", "native_card_view")
        FBAnalytics.onFirebaseEventLog(activity, "ad_native_open", bundle)
    }

    /**
     * The failure event records the floor that failed. For example, a failure at medium starts a
     * request at all and is logged with eCPM_floor medium.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        AppLog.e("AppAdmob populateNativeAdCardView : Ad failed to load." + eCPMFloor)
        val bundle = Bundle()
        // Retry with the next lower eCPM floor
        if (eCPMFloor.equals("high")) {
            AppAdmob.populateNativeAdCardView(
                context, activity,
                adContainer,
                layoutId, "medium"
            )
            bundle.putString("eCPM_floor", "high")
        } else if (eCPMFloor.equals("medium")) {
            AppAdmob.populateNativeAdCardView(
                context, activity,
                adContainer,
                layoutId, "all"
            )
            bundle.putString("eCPM_floor", "medium")
        } else {
            // Reached for "all" and for any other string, because equals is case-sensitive and
            // exact, so "High" would also end the chain here.
            bundle.putString("eCPM_floor", "all")
        }
        // The failure event carries three keys: the failed floor, the error's string form and the
        // native type.
        bundle.putString("error_reason", adError.toString())
        bundle.putString("native_type", "native_card_view")
        FBAnalytics.onFirebaseEventLog(activity, "ad_native_load_failed", bundle)
    }
}
