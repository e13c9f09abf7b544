// Stand-in for Google Play services base (play-services-base, not served): names an API that a
// GoogleApiClient is built with. Nothing here depends on it; it is kept for the Builder call.
package com.google.android.gms.common.api;

public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
