// Stand-in for Google Mobile Ads (play-services-ads, not served here): native ad options (only
// the defaults are used).
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    private NativeAdOptions() {
    }

    public static final class Builder {
        /**
         * Unlike the real Builder, this one has no setters.
         */
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
