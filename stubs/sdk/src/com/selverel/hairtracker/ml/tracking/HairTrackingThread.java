// Stand-in for the Selverel MFE hair-colouring SDK (hairtracker), which no registry serves. The real
// thread runs the native hair segmentation model on each frame; the stand-in has no model, so every
// frame it tracks comes back with an empty hair mask (no hair detected). It keeps the pause/resume
// state the view drives and tells its callback when the tracker is ready and when tracking stopped.
package com.selverel.hairtracker.ml.tracking;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.EGLContext;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("WeakerAccess")
public class HairTrackingThread {

    public interface HairTrackingThreadCallback {
        /** The tracker has loaded and tracks the frames it is given from now on. */
        void onTrackerReady();

        /** Tracking was stopped; with retrack the last static frame must be tracked again. */
        void onHairTrackingStopped(boolean retrack);
    }

    @NonNull private final HairTrackingThreadCallback callback;
    private boolean resumed = false;
    private boolean tracking = false;
    private boolean ready = false;
    private boolean closed = false;
    private boolean lastFrameWasStatic = false;
    private int renderingVersion = 1;

    /**
     * region is the hair view's MFEHairView.Region (taken as any enum, so that this stand-in builds
     * while the view's own source is not yet in the build); the stand-in tracks the same everywhere.
     */
    public HairTrackingThread(@NonNull Context context, @NonNull Enum<?> region,
                              @Nullable EGLContext eglContext, @NonNull HairTrackingThreadCallback callback) {
        this.callback = callback;
    }

    /** The render thread (re)started with the given EGL context; frames can be tracked again once resumeTrack is called. */
    public synchronized void onResume(@Nullable EGLContext eglContext) {
        resumed = !closed;
    }

    /** The render thread stopped: no frame is tracked until onResume. */
    public synchronized void onPause() {
        resumed = false;
    }

    public void resumeTrack() {
        boolean becameReady;
        synchronized (this) {
            if (closed) return;
            tracking = true;
            becameReady = !ready;
            ready = true;
        }
        if (becameReady) callback.onTrackerReady();
    }

    public void pauseTrack() {
        synchronized (this) {
            if (!tracking) return;
            tracking = false;
        }
        callback.onHairTrackingStopped(false);
    }

    /** A new rendering version changes the tracking output, so a static frame is tracked again. */
    public void setRenderingVersion(int renderingVersion) {
        boolean retrack;
        synchronized (this) {
            retrack = this.renderingVersion != renderingVersion && lastFrameWasStatic;
            this.renderingVersion = renderingVersion;
        }
        if (retrack) callback.onHairTrackingStopped(true);
    }

    /**
     * Tracks the frame; null while tracking is paused or the thread is closed, or for a missing
     * frame. forceRetrack has no effect here: the stand-in keeps no result to reuse.
     */
    @Nullable
    public synchronized HairTrackingData trackFrame(@Nullable Bitmap frame, boolean forceRetrack, boolean isStaticFrame) {
        if (closed || !resumed || !tracking || frame == null || frame.isRecycled()) return null;
        lastFrameWasStatic = isStaticFrame;
        HairTrackingData data = new HairTrackingData();
        data.frame = frame;
        data.mask = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ALPHA_8);
        data.isStaticFrame = isStaticFrame;
        data.didDetectHair = false;
        return data;
    }

    public synchronized void close() {
        closed = true;
        resumed = false;
        tracking = false;
    }
}
