// Stand-in for Realm Java (realm-android-library; its native library does not load on the JVM): only the
// start-up calls the app makes. No database is opened; the default configuration is just remembered.
package io.realm;

import android.content.Context;

public final class Realm {
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private Realm() {
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Realm.init needs a context");
        }
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("the default configuration cannot be null");
        }
        if (applicationContext == null) {
            throw new IllegalStateException("Realm.init(Context) has not been called");
        }
        defaultConfiguration = configuration;
    }
}
