// Stand-in for Firebase Performance Monitoring (firebase-perf, not served here): connections
// are returned as they are, without timing.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
