// Stand-in for Google Mobile Ads (play-services-ads, not served here): the outcome of
// MobileAds.initialize (no mediation adapters exist here, only the SDK itself).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
    private final boolean ready;

    public InitializationStatus(boolean ready) {
        this.ready = ready;
    }

    @Override
    public String toString() {
        return "InitializationStatus{com.google.android.gms.ads.MobileAds=" + (ready ? "READY" : "NOT_READY") + "}";
    }
}
