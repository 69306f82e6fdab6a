package com.selverel.mfemakeupkit.data;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.selverel.mfecommon.camera.CameraController;
import com.selverel.mfecommon.camera.CameraSettings;
import com.selverel.mfecommon.utils.MFEDebugInfo;
import com.selverel.mfecommon.utils.MFEImage;
import com.selverel.mfecommon.utils.Stopwatch;
import com.selverel.mfecommon.utils.ThreadUtils;
import com.selverel.mfemakeupkit.MFEMakeupEngine;
import com.selverel.mfemakeupkit.facetracking.FaceTracker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * When a single camera frame is sent to up to 2 engines, this class makes sure their renders are
 * displayed together, only after every registered engine has rendered the frame successfully.
 * The engines are required to notify this class when they are done rendering.
 */
public class FrameSynchronizer implements CameraController.CameraFrameListener {

    /**
     * At most two engines can be registered; registerListener fills ENGINE_1 first, then ENGINE_2.
     */
    public enum EngineSlot {
        ENGINE_1, ENGINE_2
    }

    /**
     * A slot moves NONE to READY_FOR_FRAME on register, then to RENDERING_FRAME on submit, then to
     * RENDER_DONE_* on onRenderDone, then back to READY_FOR_FRAME. Nothing here returns a slot to
     * NONE.
     */
    @VisibleForTesting
    public enum FrameState {
        NONE, // initial state, meaning this engine is not used
        READY_FOR_FRAME, // registered and ready for a new frame
        RENDERING_FRAME, // currently rendering frame
        RENDER_DONE_SUCCESS, // render success
        RENDER_DONE_FAILED, // failed to render

    }

    public interface FrameListener {
        void onFaceTrackedOnCameraFrame(@NonNull MFETrackingData trackingData);

        void onProcessCameraFrameErrors(@NonNull ArrayList<Throwable> errors);

        void displayRender();
    }

    private final CameraController.Provider cameraManager;
    private final FaceTracker.Provider faceTracker;
    /**
     * Guards the engine states, pendingTrackingData, framesRequested and closed. Callers may
     * re-enter it, since Java monitors are reentrant.
     */
    private final Object frameLock = new Object();
    private boolean framesRequested = false; // true while we are listening to camera frames
    private final Stopwatch fpsMeter = new Stopwatch();
    private double smoothedFps = 0; // the averaged smoothed out fps
    private final MFEDebugInfo debugInfo = new MFEDebugInfo("FrameSynchronizer");
    private boolean closed = false;
    /**
     * Weak references keep the synchronizer from holding engines alive; a cleared reference makes
     * that slot get skipped.
     */
    @VisibleForTesting
    WeakReference<FrameListener> engine1Listener = new WeakReference<>(null);
    @VisibleForTesting
    WeakReference<FrameListener> engine2Listener = new WeakReference<>(null);

    @VisibleForTesting
    volatile FrameState engine1State = FrameState.NONE;  // must be volatile because its being accessed from multi-threads
    @VisibleForTesting
    volatile FrameState engine2State = FrameState.NONE;  // must be volatile because its being accessed from multi-threads
    private final Handler mainHandler = new Handler(Looper.getMainLooper()); // cache the main handler
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Owned by this class; whenever it is replaced or cleared, the previous data's image is
     * closed.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    MFETrackingData pendingTrackingData = null; // sometimes we may receive a tracking data but the engines are not ready to process them, in that case we will keep the tracking data and use them during the next onRenderDone

    @SuppressWarnings("WeakerAccess")
    public FrameSynchronizer(Context context, MFEMakeupEngine.Region targetRegion) {
        if (context == null) {
            throw new IllegalArgumentException("context cannot be null when in constructor of FrameSynchronizer");
        } else if (targetRegion == null) {
            throw new IllegalArgumentException("region cannot be null when in constructor of FrameSynchronizer");
        }
        cameraManager = new CameraController.Provider(context, CameraSettings.DEFAULT);
        CameraController cameraWrapper = cameraManager.get();
        if (cameraWrapper != null) // nullable
            debugInfo.addSubDebugInfo(cameraWrapper.getDebugInfo()); // we are responsible for adding camera debug info to our debug info
        faceTracker = new FaceTracker.Provider(context, targetRegion);
    }

    /**
     * Closes the image of the given data; null is ignored.
     */
    private void releaseTrackingData(MFETrackingData trackingData) {
        if (trackingData == null) {
            return;
        }
        MFEImage image = trackingData.getImage();
        image.close();
    }

    /**
     * Stop receiving camera frames.
     * If it is called when requestCameraFrames2 was never called, it will do nothing.
     */
    public void stopCameraFrames2() {
        if (!ThreadUtils.isMainThread()) {
            throw new IllegalStateException("must call stopCameraFrames() of FrameSynchronizer in UI thread");
        }
        synchronized (frameLock) {
            CameraController cameraWrapper = cameraManager.get();
            if (closed || cameraWrapper == null) {
                throw new IllegalStateException("FrameSynchronizer.close() has been called. This method cannot be called after close() is called");
            }
            if (framesRequested) { // only stop camera when it is running
                cameraWrapper.removeFrameListener(this);
                framesRequested = false;
            }
        }
    }

    /**
     * Safe to reach after an explicit close2(), because later close2() calls return false without
     * releasing again.
     */
    @Override
    public void finalize() throws Throwable { // release resources in case close2() was never called
        close2();
        super.finalize();
    }

    @Override
    public void onProcessCameraFrameErrors(@NonNull ArrayList<Throwable> errors) {
        // An empty list notifies nobody.
        if (!errors.isEmpty()) {
            notifyListenerErrors(errors, engine1Listener);
            notifyListenerErrors(errors, engine2Listener);
        }
    }

    /**
     * Post the tracking data to the listener of the engine in the specified slot, we also pass a
     * deep copy of the image inside the sent tracking data, so the engine cannot accidentally
     * modify this image
     *
     * @param trackingData      data to be sent
     * @param engineListenerRef which engine to send the data
     */
    private void postTrackingCopy(@NonNull MFETrackingData trackingData, @NonNull WeakReference<FrameListener> engineListenerRef) {
        FrameListener engineListener = engineListenerRef.get();
        if (engineListener == null) { // skip if no engine in this slot
            return;
        }
        // Each engine gets its own image copy; the caller closes the shared original after both
        // posts.
        Stopwatch copyTimer = new Stopwatch();
        MFEImage imageCopy = trackingData.getImage().createCopy();
        MFETrackingData trackingDataCopy = new MFETrackingData(imageCopy);
        trackingDataCopy.copyFacePointsFrom(trackingData);
        trackingDataCopy.setHasFaceMask(trackingData.getHasFaceMask());
        debugInfo.addDetailedDebugInfo("tracking data copy time (ms)", copyTimer.getElapsedMs());
        // Delivery happens later on the main thread, and the listener receives the copy.
        mainHandler.post(() -> {
            FrameSynchronizer.deliverTrackingData(engineListener, trackingDataCopy);
        });
    }

    /**
     * Always takes ownership of trackingData. It is either kept as pending or copied to the
     * engines and then closed. While any engine is busy, only the newest frame is kept.
     */
    public void submitTrackingData(@NonNull MFETrackingData trackingData) {
        MFETrackingData trackingDataCopy; // the data handed to the engines
        synchronized (frameLock) { // critical region: all
            // When onRenderDone re-submits the pending data, the argument is the pending object
            // itself, so it must not be released.
            if (pendingTrackingData != trackingData){
                // release the possibly old data
                releaseTrackingData(pendingTrackingData);
                pendingTrackingData = trackingData;
            }
            // A new frame is sent only when both slots are idle; an unused slot (NONE) counts as
            // idle.
            if (!(engine1State == FrameState.NONE || engine1State == FrameState.READY_FOR_FRAME)) { // if engine 1 is in use (other state)
                return;
            }
            if (!(engine2State == FrameState.NONE || engine2State == FrameState.READY_FOR_FRAME)) { // if engine 2 is in use (other state)
                return;
            }
            // NONE slots stay NONE so they never block display in onRenderDone.
            if (engine1State != FrameState.NONE)
                engine1State = FrameState.RENDERING_FRAME;
            if (engine2State != FrameState.NONE)
                engine2State = FrameState.RENDERING_FRAME;
            trackingDataCopy = pendingTrackingData;
            // Clearing this means a later submit cannot close the data being copied below.
            pendingTrackingData = null; // set pending data to null
        } // critical region: all

        postTrackingCopy(trackingDataCopy, engine1Listener);
        postTrackingCopy(trackingDataCopy, engine2Listener);

        // Engines only ever hold copies, so the original is closed here.
        releaseTrackingData(trackingDataCopy);
    }

    /**
     * Make sure both engines' frameState will be set to ready_for_frame and clear the pendingTrackingData
     */
    public void resetFrameStates() {
        // Unused slots stay NONE, and any queued frame is closed and dropped.
        synchronized (frameLock) { // critical region: all
            if (engine1State != FrameState.NONE)
                engine1State = FrameState.READY_FOR_FRAME;
            if (engine2State != FrameState.NONE)
                engine2State = FrameState.READY_FOR_FRAME;
            releaseTrackingData(pendingTrackingData);
            pendingTrackingData = null; // clear all cached data
        } // critical region: all
    }

    private static void deliverTrackingData(FrameListener engineListener, MFETrackingData trackingDataCopy) {
        engineListener.onFaceTrackedOnCameraFrame(trackingDataCopy);
    }

    /**
     * After rendering is complete we update the rendering state; once every registered engine
     * rendered successfully, their renders are displayed.
     *
     * @param success      whether or not rendering succeeded
     * @param engineSlot   slot of the engine that finished rendering
     */
    // engine will call this
    public void onRenderDone(boolean success, @NonNull final EngineSlot engineSlot) {
        // A completion is ignored unless that slot is RENDERING_FRAME, for example one arriving
        // after resetFrameStates.
        synchronized (frameLock) { // critical region: all
            switch (engineSlot) {
                case ENGINE_1:
                    if (engine1State == FrameState.RENDERING_FRAME)
                        engine1State = success ? FrameState.RENDER_DONE_SUCCESS : FrameState.RENDER_DONE_FAILED;
                    break;
                case ENGINE_2:
                    if (engine2State == FrameState.RENDERING_FRAME)
                        engine2State = success ? FrameState.RENDER_DONE_SUCCESS : FrameState.RENDER_DONE_FAILED;
                    break;
            }
            // One failed render blocks display of this frame for both engines; NONE slots count as
            // done.
            boolean readyToPresent = (engine1State == FrameState.NONE || engine1State == FrameState.RENDER_DONE_SUCCESS) && (engine2State == FrameState.NONE || engine2State == FrameState.RENDER_DONE_SUCCESS);
            if (readyToPresent) { // we only show our rendering when all results are ready
                FrameListener engine1DrawAccepter, engine2DrawAccepter;
                engine1DrawAccepter = engine1Listener.get();
                engine2DrawAccepter = engine2Listener.get();
                if (engine1DrawAccepter != null) {
                    // displayRender runs on the caller's thread while frameLock is held.
                    engine1DrawAccepter.displayRender();
                }
                if (engine2DrawAccepter != null) {
                    engine2DrawAccepter.displayRender();
                }
            }

            // final check before finishing the onRenderDone process
            if (engine1State != FrameState.RENDERING_FRAME && engine2State != FrameState.RENDERING_FRAME) {
                // not in a rendering state, reset all to ready for frame
                if (engine1State != FrameState.NONE)
                    engine1State = FrameState.READY_FOR_FRAME;
                if (engine2State != FrameState.NONE)
                    engine2State = FrameState.READY_FOR_FRAME;
                if (pendingTrackingData != null) { // pendingTrackingData is not null
                    // all engines are no longer rendering a frame
                    // we received pending data that arrived while rendering, immediately submit them!
                    submitTrackingData(pendingTrackingData);
                }
            }
        } // critical region: all
    }

    // get debug info about fps, etc. of the whole synchronizer system
    public MFEDebugInfo getDebugInfo() {
        return debugInfo;
    }

    @SuppressWarnings("WeakerAccess")
    @NonNull
    public EngineSlot registerListener(@NonNull FrameListener frameListener) {
        // A third registration throws, because no slot ever returns to NONE.
        synchronized (frameLock) {
            if (engine1State == FrameState.NONE) { // register
                engine1Listener = new WeakReference<>(frameListener);
                engine1State = FrameState.READY_FOR_FRAME;
                return EngineSlot.ENGINE_1;
            } else if (engine2State == FrameState.NONE) { // register
                engine2Listener = new WeakReference<>(frameListener);
                engine2State = FrameState.READY_FOR_FRAME;
                return EngineSlot.ENGINE_2;
            } else {
                throw new IllegalStateException("Only register up to 2 engines!");
            }
        }
    }

    /**
     * closes the FrameSync instance, releasing the camera and the face tracker.
     * Must be the last called method on the FrameSync instance.
     * @return return true on first call and all subsequent calls return false
     */
    @SuppressWarnings("WeakerAccess")
    public boolean close2() {
        // Only the first call releases anything. Clearing framesRequested makes queued
        // onFutureDone tasks neither forward data nor request frames. shutdown() lets
        // already-queued tasks run.
        synchronized (frameLock) {
            if (closed) {
                return false;
            }
            cameraManager.release();
            faceTracker.release();
            closed = true;
            framesRequested = false;
            releaseTrackingData(pendingTrackingData);
            pendingTrackingData = null;
            executor.shutdown(); // stop accepting new tasks
            return true;
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void requestCameraFrames2(Context context) {
        if (!ThreadUtils.isMainThread()) {
            throw new IllegalStateException("must call requestCameraFrames() of FrameSynchronizer in UI thread");
        }
        synchronized (frameLock) {
            CameraController cameraWrapper = cameraManager.get();
            if (closed || cameraWrapper == null) {
                throw new IllegalStateException("FrameSynchronizer.close() has been called. This method cannot be called after close() is called");
            }
            // A repeated call is a no-op.
            if (!framesRequested) { // only request frames when no request has been sent
                cameraWrapper.addFrameListener(context, this);
                // Only this first frame is requested here; each later one is requested from
                // onFutureDone, so one frame is in flight at a time.
                cameraWrapper.requestFrame();
                framesRequested = true; // notify success
            } // else do nothing
        }
    }

    @Override
    public void onCameraFrame(@NonNull MFEImage cameraFrame) {
        // Frames still arriving after stop or close are dropped.
        if (!framesRequested) { // we are not requesting frames, this maybe due to a cached frame
            return;
        }
        // Exponential smoothing: at 30 fps smoothed and 20 fps measured, the result is 30*0.9 +
        // 20*0.1 = 29. It starts from 0, so the first value at 30 fps is only 3.
        final double oldWeight = 0.9, newWeight = 0.1;
        smoothedFps = smoothedFps * oldWeight + fpsMeter.getFrequency() * newWeight;
        fpsMeter.reset(); // reset the timer
        debugInfo.addSimpleDebugInfo("camera fps", smoothedFps);
        int imageSizeHint = 320;
        MFEFaceTrackingParameters trackingParameters = new MFEFaceTrackingParameters(imageSizeHint, false);
        FaceTracker faceTracker1 = faceTracker.get();
        if (faceTracker1 != null) { // nullable return type must be checked
            Future<MFETrackingData> future = faceTracker1.track(cameraFrame, trackingParameters);
            // The single-thread executor waits on the results one at a time, in submission order,
            // off the camera callback thread.
            executor.submit(()-> {
                onFutureDone(future);
            });
        }
    }

    private void onFutureDone(Future<MFETrackingData> future){
        // On failure or interruption nothing is submitted, but the next frame is still requested,
        // so the loop keeps running.
        MFETrackingData trackingData = null; // stays null if tracking failed
        try {
            trackingData = future.get();
        } catch (ExecutionException ignored) {
        } catch (InterruptedException ignored) {
        }
        synchronized (frameLock) {
            // Checked under the lock so that a stop or close wins over a late tracking result.
            if (framesRequested) { // in case our camera shutdown on another thread, we must not forward the tracking data to engines
                if (trackingData != null)
                    submitTrackingData(trackingData);
                // request the next camera frame
                CameraController cameraWrapper = cameraManager.get();
                if (cameraWrapper != null) {
                    cameraWrapper.requestFrame();
                }
            } else {
                releaseTrackingData(trackingData);
            }
        }
    }

    private void notifyListenerErrors(@NonNull ArrayList<Throwable> errors, @NonNull WeakReference<FrameListener> engineListenerRef) {
        FrameListener engineListener = engineListenerRef.get();
        if (engineListener == null) {
            return;
        }
        engineListener.onProcessCameraFrameErrors(errors);
    }
}
