// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), not served by any registry; only the members this app calls.
package com.google.firebase.perf.session;

/** Holds whether gauge collection was switched on; no gauges are read or sent. */
public class SessionManager {
    private static final SessionManager instance = new SessionManager();

    private boolean gaugeCollectionInitialized;

    public static SessionManager getInstance() {
        return instance;
    }

    public synchronized void initializeGaugeCollection() {
        gaugeCollectionInitialized = true;
    }
}
