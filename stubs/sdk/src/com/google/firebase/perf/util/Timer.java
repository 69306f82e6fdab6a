// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), not served by any registry; only the members this app calls.
package com.google.firebase.perf.util;

import java.util.concurrent.TimeUnit;

/** A point in time, taken when the timer is created. */
public class Timer {
    private final long wallClockMicros;
    private final long highResNanos;

    public Timer() {
        wallClockMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        highResNanos = System.nanoTime();
    }
}
