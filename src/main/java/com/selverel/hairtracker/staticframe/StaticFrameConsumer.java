package com.selverel.hairtracker.staticframe;

import android.graphics.Bitmap;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

@Keep
public interface StaticFrameConsumer {

    /**
     * Invoked when the source is ready to receive a new frame.
     */
    @WorkerThread
    void onStaticFrameProducerStarted();

    /**
     * Invoked when a frame is available to process.
     * @param hasTrackerBeenReset true if it is the first frame after the tracker's been reset
     */
    @WorkerThread
    void onReceivedStaticFrame(@NonNull final Bitmap frame, final boolean hasTrackerBeenReset);
}
