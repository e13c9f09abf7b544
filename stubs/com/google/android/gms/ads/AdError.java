// Stand-in for Google Mobile Ads (play-services-ads 20.x-23.x, not served here): an error with
// a code, a message and the domain it comes from.
package com.google.android.gms.ads;

public class AdError {
    /** Domain of the errors this stand-in reports. */
    public static final String UNDEFINED_DOMAIN = "com.google.android.gms.ads";

    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code=" + code + ", message=" + message + ", domain=" + domain + "}";
    }
}
