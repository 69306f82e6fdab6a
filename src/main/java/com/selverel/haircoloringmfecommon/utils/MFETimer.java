/*
 * Measures elapsed time in milliseconds from a stored start moment taken from
 * SystemClock.elapsedRealtime, which keeps counting through deep sleep. The constructor starts the
 * timer at once. The seconds and fps values are both derived from wentBy.
 */
package com.selverel.haircoloringmfecommon.utils;

import android.os.SystemClock;

public class MFETimer {



    static final String TAG = "MFETimer";

    private long startTime;

    public MFETimer() {
        start();
    }

    public double fps() {
        // Zero elapsed ms gives 1.0/0.0, which is Infinity rather than an exception. For example,
        // 250 ms gives 4.0.
        return 1.0 / seconds();
    }

    public void printFPS(String tag, String message) {
        message += ": " + fps() + " fps";
    }

    public void printFPS(String message) {
        printFPS(TAG, message);
    }

    public void printTime(String tag, String message) {
        message += ": " + seconds() + " s";
    }

    public void printTime(String message) {
        printTime(TAG, message);
    }

    public void printTimeMiliseconds(String tag, String message) {
        message += ": " + wentBy() + " ms";
    }

    public void printTimeMiliseconds(String message) {
        printTimeMiliseconds("Timer", message);
    }

    public double seconds() {
        // Dividing as a double keeps the fraction, so 1500 ms gives 1.5 rather than 1.
        return (double) wentBy() / 1000.0;
    }

    /**
     * starts timer at a moment offset from now by the given number of seconds
     */
    public void start(double seconds_after_initial_time) {
        // The offset is rounded to whole ms: 1.5 s becomes 1500 and 0.0004 s becomes 0. A positive
        // offset makes wentBy negative until that moment has passed.
        long additional_ms_delay = Math.round(seconds_after_initial_time * 1000.0);
        this.startTime = SystemClock.elapsedRealtime() + additional_ms_delay;
    }

    public void start() {

        this.startTime = SystemClock.elapsedRealtime(); //in ms

    }

    /**
     * time that went by since timer was started
     */
    public long wentBy() {
        return SystemClock.elapsedRealtime() - startTime;
    }

}
