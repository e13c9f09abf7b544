package com.velmebex.tachometer.new_design.utils

import com.google.android.gms.ads.AdRequest

/**
 * Mediation extras for the AppLovin and AdColony networks. Their adapters are not part of this
 * build, so the request goes out with no extras.
 */
object AppMediation {

    /**
     * Both return the same builder unchanged, so calls can be chained and add nothing to the
     * request.
     */
    fun setAppLovinAddNetworkExtrasBundle(builder: AdRequest.Builder): AdRequest.Builder = builder

    fun setAdColonyAddNetworkExtrasBundle(builder: AdRequest.Builder): AdRequest.Builder = builder
}
