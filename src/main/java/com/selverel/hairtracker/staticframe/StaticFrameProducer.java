/*
 * Hands one fixed bitmap to a consumer: after start() it is delivered once on a new background
 * HandlerThread, and reTrackFrame() delivers it again on the caller's thread. The mIsNewFrame flag
 * reports whether a delivery is the first since construction or stop(), and each delivery clears
 * it.
 */
package com.selverel.hairtracker.staticframe;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

public class StaticFrameProducer {
    private static final String TAG = "MFEHair";

    private final AtomicBoolean mShouldStop;
    private final AtomicBoolean mIsNewFrame;
    protected final StaticFrameConsumer mStaticFrameConsumer;

    private HandlerThread mFrameThread;
    private Handler mFrameThreadHandler;

    private final Bitmap frame;

    public StaticFrameProducer(@NonNull final StaticFrameConsumer staticFrameConsumer, @NonNull final Bitmap frame) {
        mShouldStop = new AtomicBoolean(false);
        mIsNewFrame = new AtomicBoolean(true);

        if (frame.isRecycled())
            throw new RuntimeException("Accessing a recycled bitmap can cause undefined behaviour");

        mStaticFrameConsumer = staticFrameConsumer;
        this.frame = frame;
        mIsNewFrame.set(true);
    }

    public void start() {
        if (frame == null)
            return;

        mFrameThread = new HandlerThread(TAG);
        mFrameThread.start();
        mFrameThreadHandler = new Handler(mFrameThread.getLooper());

        mShouldStop.set(false);
        // The consumer hears of the start before the frame task is queued.
        mStaticFrameConsumer.onStaticFrameProducerStarted();

        mFrameThreadHandler.post(() -> {
            // Locking on the flag shared with reTrackFrame keeps each read-and-clear paired with
            // its delivery, so only one delivery sees true.
            synchronized (mIsNewFrame) {
                mStaticFrameConsumer.onReceivedStaticFrame(frame, mIsNewFrame.get());
                mIsNewFrame.set(false);
            }
        });
    }

    public void stop() {
        mShouldStop.set(true);
        // After stop(), the next delivery reports a reset again.
        mIsNewFrame.set(true);

        if (mFrameThread != null) {
            // quitSafely still runs a delivery that was already posted.
            mFrameThread.quitSafely();
            mFrameThread = null;
        }
    }

    public void reTrackFrame() {
        reTrackFrame(false);
    }

    public void reTrackFrame(boolean forceNewFrame) {
        synchronized (mIsNewFrame) {
            // With forceNewFrame true, the consumer sees true even after earlier deliveries
            // cleared the flag.
            mStaticFrameConsumer.onReceivedStaticFrame(frame, forceNewFrame || mIsNewFrame.get());
            mIsNewFrame.set(false);
        }
    }
}
