// Stand-in for Google Mobile Ads (play-services-ads, not served here): one ad request. A device
// is a test device when the MD5 of its ANDROID_ID (upper-case hex) is among the test device ids
// of MobileAds' request configuration.
package com.google.android.gms.ads;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;

public class AdRequest {
    private AdRequest() {
    }

    public boolean isTestDevice(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            return false;
        }
        try {
            StringBuilder hash = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(androidId.getBytes("UTF-8"))) {
                hash.append(String.format("%02X", b));
            }
            return MobileAds.getRequestConfiguration().getTestDeviceIds().contains(hash.toString());
        } catch (Exception e) {
            return false;
        }
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
