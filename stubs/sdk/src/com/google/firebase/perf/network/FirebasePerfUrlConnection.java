// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), not served by any registry; only the members this app calls.
package com.google.firebase.perf.network;

/** Hands the connection back unchanged: this stand-in records no network metrics. */
public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
