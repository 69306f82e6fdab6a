/*
 * A GLSurfaceView that takes frames from either a shared camera or a still bitmap and passes each
 * one to a hair-tracking thread. It hands the tracking result to an MFERenderer and can record the
 * rendered output to a video file. The intended order is: construct the view, call init(), then
 * drive it with onResume()/onPause(), and finally close(). init() creates mRenderer, and the
 * lifecycle methods dereference it without a check. The render thread's start callback creates the
 * tracking thread. Camera frames and static frames both reach trackFrame while holding
 * mControlLock. That same lock serializes them with close() and with the onPause() wait for a last
 * draw.
 */
package com.selverel.hairtracker.api;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import androidx.annotation.FloatRange;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.selverel.haircoloringmfecommon.camera.MFEAndroidCamera;
import com.selverel.haircoloringmfecommon.camera.MFEAndroidCameraParameters;
import com.selverel.haircoloringmfecommon.camera.MFEHairCameraFactory;
import com.selverel.haircoloringmfecommon.mfea.UafResponse;
import com.selverel.haircoloringmfecommon.utils.MFEGLFramebuffer;
import com.selverel.haircoloringmfecommon.utils.MFEGeneralUtil;
import com.selverel.haircoloringmfecommon.utils.MFEImage;
import com.selverel.haircoloringmfecommon.utils.MFENativeError;
import com.selverel.haircoloringmfecommon.utils.MFESharedGLTexture;
import com.selverel.haircoloringmfecommon.utils.MFESharedGLTextureThread;
import com.selverel.hairtracker.MFEMakeupSurface;
import com.selverel.hairtracker.ml.MFERenderer;
import com.selverel.hairtracker.ml.tracking.HairTrackingData;
import com.selverel.hairtracker.ml.tracking.HairTrackingThread;
import com.selverel.hairtracker.staticframe.StaticFrameConsumer;
import com.selverel.hairtracker.staticframe.StaticFrameProducer;
import com.selverel.hairtracker.utils.MFESmoothFPSMeter;
import com.selverel.hairtracker.video.MFEMakeupVideoRecorder;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Plays four roles at once: it receives tracking-thread events, renderer thread events, camera
 * frames and static frames, and routes all of them into the same tracking and render path.
 */
public class MFEHairView extends GLSurfaceView
        implements HairTrackingThread.HairTrackingThreadCallback, MFERenderer.MFERendererCallback, MFEAndroidCamera.MFEAndroidCameraUpdateCallback, StaticFrameConsumer {

    @Keep
    public static native void registerNatives();
    @Keep
    private native void jniInit(AssetManager assetManager);

    static {
        // The native library must be loaded before any registerNatives() call, because the native
        // methods can only bind to symbols that are already loaded.
        System.loadLibrary("MFETFHairTracking");
        registerNatives();
        // Binds the natives of the shared common module's classes to the same library, once per
        // class load.
        registerCommonNatives();
    }

    private static void registerCommonNatives() {
        UafResponse.registerNatives();
        MFEGLFramebuffer.registerNatives();
        MFENativeError.registerNatives();
        MFESharedGLTexture.registerNatives();
        MFESharedGLTextureThread.registerNatives();
    }
    // -------------------------------------------------------------------------------------------------------------------------------------------------------
    MFERenderer mRenderer;
    // -------------------------------------------------------------------------------------------------------------------------------------------------------
    private static final String TAG = "MFEHair";

    /**
     * Created lazily in onRenderThreadStart and reused across render thread restarts; set to null
     * only by doClose.
     */
    HairTrackingThread mHairTrackingThread;
    /**
     * Set by init() and passed to both the renderer and the tracking thread when they are created.
     */
    private Region mRegion;
    public Region serverRegion;
    /**
     * An AtomicReference, because it is written on the UI thread and read from tracking callbacks
     * that may arrive on other threads.
     */
    private final AtomicReference<InputState> mCurrentInputState = new AtomicReference<>(InputState.NONE);
    private final MFESmoothFPSMeter fpsTracker = new MFESmoothFPSMeter();
    /**
     * Held weakly, so the view does not keep the listener alive; a caller that keeps no strong
     * reference stops receiving errors without notice.
     */
    private WeakReference<HairViewErrorCallback> mErrorCallbackRef = new WeakReference<>(null);
    private WeakReference<HairViewHairStateCallback> mStateCallbackRef = new WeakReference<>(null);
    /**
     * Held strongly and set only by init(); it is invoked from onTrackerReady.
     */
    private HairViewPrepareCallback mPrepareCallback;

    /**
     * Shared camera handle; its get() is treated as null once release() has run, which is how
     * close() disables the camera paths.
     */
    private final MFEAndroidCamera.SingletonReference mCameraRef;
    /**
     * Checked by onResume (throws), by onNewCameraFrame (ignores the frame) and by
     * onReceivedStaticFrame (throws AssertionError).
     */
    private boolean mClosed = false;

    /**
     * Set once the last draw posted by onPause() has finished (or the surface was destroyed).
     * Guarded by mControlLock.
     */
    volatile boolean mLastDrawAlreadyFinished;

    /**
     * Guards close(), surfaceDestroyed(), both frame-tracking paths, and the wait/notify handshake
     * in onPause().
     */
    final Object mControlLock = new Object();

    // Enum input source
    public enum InputState {
        /**
         * The initial state, kept until startRunningWithCamera or startRunningWithPhoto is called.
         */
        NONE,
        CAMERA_LIVE_FEED,
        STATIC_IMAGE
    }

    /**
     * Created, replaced and cleared only inside tasks posted with postOnDrawEnd; onRenderingDone
     * reads it on each finished render.
     */
    private MFEMakeupVideoRecorder mVideoRecorder;
    /**
     * Holds the renderer framebuffer as [width, height], read when recording starts and used for
     * every recorded frame.
     */
    private int[] videoFrameBufferDimension;

//---------------------------------------------------------------------------------------------------------------------------------------------------------------------
//---------------------------------------------------------------------------------------------------------------------------------------------------------------------
// GLSurfaceView Lifecycle
//---------------------------------------------------------------------------------------------------------------------------------------------------------------------
//---------------------------------------------------------------------------------------------------------------------------------------------------------------------

    private void doClose() {
        // A null camera means the reference was already released, so only the release and the
        // teardown below run.
        MFEAndroidCamera camera = mCameraRef.get();
        if (camera!=null) {
            try {
                // stop the camera frames on the UI thread and wait for it
                final MFEAndroidCamera finalCamera = camera;
                // Camera frames are stopped on the UI thread through a FutureTask, so that close()
                // can block until no further frames will be delivered to this view.
                FutureTask<Boolean> task = new FutureTask<>(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        finalCamera.stopCameraFramesForCallback(MFEHairView.this);
                        return true;
                    }
                });
                MFEGeneralUtil.runOnUIThread(task);
                // Blocks the caller until the UI thread has run the task; an exception thrown
                // inside call() comes back as ExecutionException and is rethrown unchecked.
                task.get();
            } catch (ExecutionException e) {
                throw new RuntimeException(e);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }

        mCameraRef.release(); //always release, regardless of whether camera was ever acquired

        // Stop any active recording and release its surface at the end of the next draw
        if (mVideoRecorder != null) {
            // The posted task checks mVideoRecorder again, because it runs later and a
            // stopRecording task may have cleared it first.
            mRenderer.postOnDrawEnd(()->{
                if(mVideoRecorder!=null){
                    mVideoRecorder.stopRecording();
                    mVideoRecorder.getMakeupSurface().release();
                    mVideoRecorder = null;
                }
            });
            // With RENDERMODE_WHEN_DIRTY no draw happens on its own, so a render is requested to
            // make the posted task run.
            requestRender();
        }

        // Release render thread holding state
        if (mHairTrackingThread != null)
            mHairTrackingThread.close();
        // Setting the field to null lets onNewCameraFrame return early and makes
        // onReceivedStaticFrame throw if a frame arrives after close.
        mHairTrackingThread = null;
        if (mStaticFrameProducer != null) {
            mStaticFrameProducer.stop();
            mStaticFrameProducer = null;
        }
        // Marks the view as unusable; onResume() throws from this point on.
        mClosed = true;
    }

    /**
     * Runs doClose under mControlLock, so a close cannot interleave with a frame that is being
     * tracked.
     */
    @Keep
    public void close() {
        synchronized (mControlLock) {
            doClose();
        }
    }

    /**
     * Closes again when the object is collected; a second doClose releases the camera reference
     * again and finds the tracking thread and producer already null.
     */
    @Override
    public void finalize() throws Throwable {
        close();
        super.finalize();
    }

    /**
     * Native setup runs with the app's assets before anything else. init() must still be called
     * before any lifecycle method, because mRenderer stays null until then.
     */
    public MFEHairView(Context context) {
        super(context);
        // initialize native
        jniInit(context.getAssets());
        // acquire the shared camera reference
        mCameraRef = new MFEAndroidCamera.SingletonReference(context,MFEHairCameraFactory.instance);
    }

    public MFEHairView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initialize native
        jniInit(context.getAssets());
        // acquire the shared camera reference
        mCameraRef = new MFEAndroidCamera.SingletonReference(context,MFEHairCameraFactory.instance);
    }


    /**
     * Stores the region and prepare callback and installs the renderer. A null region throws
     * IllegalArgumentException before the renderer is created.
     */
    @Keep
    public void init(Region region, @NonNull HairViewPrepareCallback callback){
        this.serverRegion = region;
        if (region==null)
            throw new IllegalArgumentException("region must not be null");
        mRegion = region;
        mPrepareCallback = callback;

        // Requests an OpenGL ES 2 context; GLSurfaceView requires this call to come before
        // setRenderer.
        setEGLContextClientVersion(2);
        mRenderer = new MFERenderer(getContext(), region, this);

        // Render only on request
        setRenderer(mRenderer);
        // Draws happen only when requestRender() is called, which is why every setter and frame
        // path below calls it after changing state.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }


    /**
     * Releases anyone waiting in onPause() and pauses the renderer and tracking thread.
     *
     * @param holder  A SurfaceHolder is an abstract interface to a Surface
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Sets the flag and notifies so that an onPause() blocked in wait() returns; no draw will
        // run its posted task once the surface is gone.
        super.surfaceDestroyed(holder);
        synchronized (mControlLock) {
            mLastDrawAlreadyFinished = true;
            mControlLock.notify();
            mRenderer.onSurfaceViewDestroyed();
            if (mHairTrackingThread != null)
                mHairTrackingThread.onPause();
        }
    }

    /**
     * Shuts down in order: pause tracking (retracking a static frame first), stop the static
     * producer, pause the camera, and turn off the renderer. It then blocks until one more draw
     * has finished or the surface is destroyed.
     */
    @Keep
    @Override
    public void onPause() {
        // Tell the hair tracking thread to stop tracking.
        if (mHairTrackingThread!=null) {
            // If in static image mode, request a new frame regardless of input changes
            if (mCurrentInputState.get() == InputState.STATIC_IMAGE
                && mStaticFrameProducer!=null) {
                // Requests a retrack of the still image before tracking is paused, so the last
                // static frame is tracked again when the view resumes.
                mStaticFrameProducer.reTrackFrame();
            }
            mHairTrackingThread.pauseTrack();
        }

        // If we're producing a static frame, stop it until resumed
        if (mStaticFrameProducer != null)
            mStaticFrameProducer.stop();

        // Pause the camera
        MFEAndroidCamera camera = mCameraRef.get();
        if (camera!=null) {
            camera.onPause();
        }

        // Pause renderer with callback.
        mRenderer.setTurnOffRenderer(true);
        // Waiting only makes sense while a render thread exists; otherwise no draw would ever run
        // the posted task and wake the waiter.
        if (mRenderer.hasRenderThreadStarted()) {
            // Cleared before posting, so that a true value left over from an earlier pause or
            // surface loss cannot skip this wait.
            mLastDrawAlreadyFinished = false;
            mRenderer.postOnDrawEnd(() -> {
                // runs when the next draw ends
                synchronized (mControlLock) {
                    mLastDrawAlreadyFinished = true;
                    mControlLock.notifyAll();
                }
            });
            // Forces the draw whose end runs the posted task, because the render mode is
            // when-dirty.
            requestRender();

            // wait for render cycle
            synchronized (mControlLock) {
                // The render thread can stop between posting and taking the lock. If it has
                // stopped and the draw never finished, nothing would ever call notify, so the call
                // throws instead of waiting.
                boolean wontFinish = !mRenderer.hasRenderThreadStarted() && !mLastDrawAlreadyFinished;
                if (wontFinish) {
                    throw new RuntimeException("You will wait forever");
                } else {
                    try {
                        // The flag is checked under the lock, so a notify that came before this
                        // point is not missed. wait() releases mControlLock, which lets the
                        // draw-end task or surfaceDestroyed take it.
                        if (!mLastDrawAlreadyFinished) {
                            mControlLock.wait();
                        }
                    } catch (InterruptedException e) {
                        // An interrupted wait is reported through the error callback and not
                        // rethrown; onPause then returns without the last draw having finished.
                        HairViewErrorCallback callback = mErrorCallbackRef.get();
                        if (callback != null) {
                            callback.onHairViewError(new ArrayList<>(Collections.singletonList(e)));
                        }
                    }
                }
            }
        }
    }

    @Keep
    @Override
    public void onResume() {
        // After close() the tracking thread and camera reference are gone, so resuming is refused
        // outright.
        if (mClosed)
            throw new RuntimeException("MFEHairView has been closed and can no longer be used");

        // The renderer must be switched back on before requestRender, or the requested draw would
        // stay off.
        mRenderer.setTurnOffRenderer(false);
        requestRender();

        // If the render thread has not started yet, onRenderThreadStart creates or resumes
        // tracking instead.
        if (mRenderer.hasRenderThreadStarted() && mHairTrackingThread != null) {
            mHairTrackingThread.resumeTrack();
        }

        // Restarts the still-image producer that onPause stopped; the producer object itself was
        // kept.
        if (mStaticFrameProducer != null) {
            mStaticFrameProducer.start();
        }

        MFEAndroidCamera camera = mCameraRef.get();
        if (camera!=null) {
            camera.onResume(getContext());
        }

        // A second render request, so that the frame reflects the camera and producer that have
        // just restarted.
        requestRender();
    }

    @Keep
    public boolean hasRenderThreadStarted(){
        return mRenderer.hasRenderThreadStarted();
    }


//--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
//--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
// RendererCallback
//--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
//--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onRenderThreadStart(EGLContext eglContext) {
        // Create Hair Tracking Thread if necessary
        if (mHairTrackingThread == null)
            mHairTrackingThread = new HairTrackingThread(getContext(), mRegion, eglContext, this);

        // Every render thread start hands the tracking thread the EGL context passed in for that
        // start, even when the thread object is being reused.
        mHairTrackingThread.onResume(eglContext);

        // Start HairTrackingThread after thread has started
        mHairTrackingThread.resumeTrack();
    }

    @Override
    public void onRenderThreadStop() {
        // Stop HairTrackingThread and stop it from modifying the locked data.
        if (mHairTrackingThread!=null) {
            // Tracking is paused before the thread itself, as the lifecycle pause does in
            // surfaceDestroyed and onPause.
            mHairTrackingThread.pauseTrack();
            mHairTrackingThread.onPause();
        }
    }

    @Override
    public void onRenderingDone(int videoTextureId) {
        // Does nothing unless a recording has been started by startRecordingOutputToVideoFile.
        if(mVideoRecorder==null)
            return;
        MFEMakeupSurface surface = mVideoRecorder.getMakeupSurface();
        // Copies the finished texture into the recorder surface at the framebuffer size captured
        // when recording started, stamped with the recorder's current presentation time.
        surface.renderFramebufferSync(videoFrameBufferDimension[0],videoFrameBufferDimension[1], videoTextureId, mVideoRecorder.getCurrentPresentationTimeNanoSec());
    }


//--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
//--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
// HairTrackingThreadCallback
//--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
//--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onTrackerReady() {
        // Forwards readiness to the callback given to init().
        mPrepareCallback.onHairViewReady();
    }

    /**
     * Shared tail of the camera and static paths; it runs while mControlLock is held. A null
     * result is dropped entirely, so no callback, renderer update, FPS tick or render request
     * happens for that frame.
     */
    private void onHairTrackingDone(HairTrackingData data) {
        if (data == null)
            return;

        // The state callback receives the tracked frame and the detection flag before the renderer
        // sees the data.
        HairViewHairStateCallback stateCallback = mStateCallbackRef.get();
        if (stateCallback != null)
            stateCallback.onHairStateUpdated(data.frame, data.didDetectHair);

        // Renderer state is updated before the render request below, so the requested draw uses
        // this frame's tracking data.
        mRenderer.updateHairTrackingData(data);

        fpsTracker.tick();//just does computation, no drawing

        // Request a render -- necessary if in static image mode
        requestRender();
    }

    /**
     * For a static image the tracking thread may ask for the frame to be tracked again. The
     * request is re-posted to the main looper, the thread on which the producer is otherwise
     * started, stopped and replaced.
     */
    @Override
    public void onHairTrackingStopped(boolean retrack) {
        // Request a retrack of the static frame if asked to
        if (retrack && mCurrentInputState.get() == InputState.STATIC_IMAGE && mStaticFrameProducer != null) {
            new Handler(Looper.getMainLooper()).post(()->{
                // Checked again, because the producer can be set to null by startRunningWithCamera
                // or close before the posted runnable runs.
                if(mStaticFrameProducer!=null)
                    mStaticFrameProducer.reTrackFrame(true);
            });
        }
    }


//--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
//--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
// AndroidCamera
//--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onProcessCameraFrameErrors(@NonNull ArrayList<Throwable> errors) {
        // Camera errors are passed on only if the weakly held listener is still reachable;
        // otherwise they are dropped.
        HairViewErrorCallback callback = mErrorCallbackRef.get();
        if (callback!=null) callback.onHairViewError(errors);
    }

    /**
     * Tracking runs synchronously on the caller's thread while holding mControlLock, so close()
     * cannot set the tracking thread to null in the middle of a frame. The camera path always
     * passes true and false as the last two trackFrame arguments, while the static path passes
     * forceRetrack and true.
     */
    @Override
    public void onNewCameraFrame(@NonNull MFEImage image) {
        synchronized (mControlLock) {
            if (mClosed) return;
            if (mHairTrackingThread == null) return;
            // Send frame off to be tracked
            onHairTrackingDone(mHairTrackingThread.trackFrame(image.getBitmap(),true,false));
        }
    }


//--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
//--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
//
//--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    public void setErrorCallback(HairViewErrorCallback errorCallback) {
        // Replaces the weak reference; passing null turns error reporting off.
        mErrorCallbackRef = new WeakReference<>(errorCallback);
    }

    public void setHairStateCallback(HairViewHairStateCallback stateCallback) {
        mStateCallbackRef = new WeakReference<>(stateCallback);
    }

    /**
     * A null collection becomes an empty array, so the renderer always receives a non-null array.
     */
    public void setLooks(Collection<HairColoringLook> looks) {
        HairColoringLook[] rectanglesArr = new HairColoringLook[0];
        if (looks != null) {
            // Each look is replaced by its clone() result, so the renderer is given its own array
            // rather than the caller's collection.
            HairColoringLook[] old = looks.toArray(new HairColoringLook[0]);
            rectanglesArr = new HairColoringLook[old.length];
            for (int i = 0; i < rectanglesArr.length; ++i) {
                rectanglesArr[i] = old[i].clone();
            }
        }
        // The rendering version is taken from the first look only. It is skipped when the list is
        // empty or before the render thread has created the tracking thread.
        if (rectanglesArr.length > 0 && mHairTrackingThread != null) {
            mHairTrackingThread.setRenderingVersion(rectanglesArr[0].renderingVersion);
        }
        // The look, smoothing and root-recoloring setters all synchronize on the renderer object
        // while changing its settings.
        synchronized (mRenderer) {
            mRenderer.setLooks(rectanglesArr);
        }
        requestRender();
    }

    /**
     * Passes the amount straight to the renderer, without range checks, and requests a redraw.
     */
    public void setSkinSmoothingAmount(float amount) {
        synchronized (mRenderer) {
            mRenderer.setSkinSmoothingAmount(amount);
        }
        requestRender();
    }


    /**
     * Changes the renderer's root-recoloring flag and redraws to show it.
     */
    public void setEnableRootRecoloring(boolean enableRootRecoloring) {
        synchronized (mRenderer) {
            mRenderer.setEnableRootRecoloring(enableRootRecoloring);
        }
        requestRender();
    }

    /**
     * Returns true only when the CAMERA runtime permission is granted for this view's context.
     */
    private boolean hasCameraPermission() {
        return (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Passes the new configuration to the camera, if the camera reference has not been released.
     */
    @Keep
    public void onConfigurationChanged(@NonNull Context context) {
        MFEAndroidCamera camera = mCameraRef.get();
        if (camera != null) {
            camera.onConfigurationChanged(context);
        }
    }

    /**
     * Does nothing until the render thread has created the tracking thread.
     */
    @Keep
    public void pauseTrack() {
        if (mHairTrackingThread != null) {
            mHairTrackingThread.pauseTrack();
        }
    }

    /**
     * Does nothing until the render thread has created the tracking thread; onRenderThreadStart
     * resumes tracking by itself.
     */
    @Keep
    public void resumeTrack() {
        if (mHairTrackingThread != null) {
            mHairTrackingThread.resumeTrack();
        }
    }

//--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
//--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
// Start -- Input Source Methods
//--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    /**
     * Sets the live camera as the input source. Must be called on the UI thread.
     */
    public void startRunningWithCamera(@NonNull Context context, MFEAndroidCameraParameters params){
        // The camera and the static producer are switched on the UI thread, which keeps their
        // access to mStaticFrameProducer on one thread.
        if(!MFEGeneralUtil.isUIThread()) {
            throw new IllegalStateException(
                    "must call startRunningWithCamera() of MFEMakeupEngine in UI thread"
            );
        }
        // If the static image frame producer is active, stop polling frames from it and discard it
        if (mStaticFrameProducer != null) {
            // The still-image source is stopped and discarded, so that it no longer produces
            // frames alongside the camera.
            mStaticFrameProducer.stop();
            mStaticFrameProducer = null;
        }
        mCurrentInputState.set(InputState.CAMERA_LIVE_FEED);

        MFEAndroidCamera camera = mCameraRef.get();

        // get() gives null once close() has released the shared reference.
        if (camera == null) {
            throw new IllegalStateException("This method cannot be called after MFEHairView.close() is called");
        }

        // The camera is resumed first, then configured, and only then asked to deliver frames to
        // onNewCameraFrame.
        camera.onResume(context);
        camera.setCameraParameters(context,params);
        camera.requestCameraFramesForCallback(context,this);
    }

    /**
     * Accessed on the UI thread. It is created per photo, stopped by onPause and close, and
     * restarted by onResume.
     */
    StaticFrameProducer mStaticFrameProducer;
    /**
     * Tells the SDK to apply live makeup to a static image instead of live camera.
     */
    public void startRunningWithPhoto(Bitmap photo) {
        // Replaces any running source with a still image whose frames are delivered to
        // onReceivedStaticFrame.
        if (!MFEGeneralUtil.isUIThread()) {
            throw new IllegalStateException("must call startRunningWithPhoto() of MFEHairView in UI thread");
        }
        Bitmap copiedBitmap;
        // check to make bitmap is mutable
        if (!photo.isMutable()) {
            // An immutable input is copied into a mutable ARGB_8888 bitmap. A mutable input is
            // used as is, so it stays shared with the caller.
            copiedBitmap = photo.copy(Bitmap.Config.ARGB_8888, true);
        } else {
            copiedBitmap = photo;
        }

        // Rejects a failed copy, a recycled or empty bitmap, or any config other than ARGB_8888. A
        // mutable RGB_565 bitmap therefore throws, while an immutable RGB_565 bitmap passes after
        // the copy.
        if (copiedBitmap == null ||
                copiedBitmap.isRecycled() ||
                copiedBitmap.getWidth() <= 0 ||
                copiedBitmap.getHeight() <= 0 ||
                copiedBitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            throw new IllegalArgumentException("Invalid bitmap to apply makeup on");
        }
        // First stop the camera (since we're starting static image mode)
        MFEAndroidCamera camera = mCameraRef.get();
        // Camera frames are stopped before the state changes, so that the camera no longer feeds
        // tracking alongside the still image.
        if (camera!=null)
            camera.stopCameraFramesForCallback(this);
        mCurrentInputState.set(InputState.STATIC_IMAGE);

        // Stop the frame producer, if we already have one
        if (mStaticFrameProducer != null) {
            // The old producer is stopped before it is replaced, so two producers never run at
            // once.
            mStaticFrameProducer.stop();
        }
        mStaticFrameProducer = new StaticFrameProducer(this, copiedBitmap);
        mStaticFrameProducer.start();


        // Restart the FPS meter
        fpsTracker.start();
    }

    /**
     * Update compare photo ratio.
     *
     * @param ratio Range is [0, 1].
     */
    @Deprecated
    @Keep
    public void updateCompareRatio(@FloatRange(from = 0, to = 1) float ratio) {
        // Identical to setCompareRatio.
        mRenderer.updateSplitRatio(ratio);
        // If source image has been set and we have a static frame producer, create a new frame
        if (mCurrentInputState.get() == InputState.STATIC_IMAGE
                && mStaticFrameProducer != null) {
            // A still image produces no new frames by itself, so it is tracked again to bring
            // about a new render with the new ratio.
            mStaticFrameProducer.reTrackFrame();
        }
    }

    /**
     * Update compare photo ratio.
     *
     * @param ratio Range is [0, 1].
     */
    @Keep
    public void setCompareRatio(@FloatRange(from = 0, to = 1) float ratio) {
        // Updates the split ratio. In still-image mode it retracks the frame so that a render
        // follows.
        mRenderer.updateSplitRatio(ratio);
        // If source image has been set and we have a static frame producer, create a new frame
        if (mCurrentInputState.get() == InputState.STATIC_IMAGE
                && mStaticFrameProducer != null) {
            mStaticFrameProducer.reTrackFrame();
        }
    }

    /**
     * Clears the target hair color.
     */
    @Keep
    public void clearTargetColor() {
        // Clears the target colour. In still-image mode it retracks the frame so that the cleared
        // colour gets drawn.
        mRenderer.clearTargetColor();
        // If source image has been set and we have a static frame producer, create a new frame
        if (mCurrentInputState.get() == InputState.STATIC_IMAGE
                && mStaticFrameProducer != null) {
            mStaticFrameProducer.reTrackFrame();
        }
    }

    /**
     * Requests the renderer to capture a frame and call back with it.
     *
     * @param callback to be called asynchronously with the result of the request
     */
    @Keep
    public void captureFrame(@NonNull MFERenderer.FrameCaptureCallback callback) {
        // Capture is enabled before the retrack, so the render triggered by the retracked still
        // frame can be captured.
        mRenderer.enableCapture();
        if (mCurrentInputState.get() == InputState.STATIC_IMAGE
                && mStaticFrameProducer != null) {
            mStaticFrameProducer.reTrackFrame();
        }
        try {
            // An exception thrown while setting up the capture goes to the error listener; the
            // result itself arrives later through the given callback.
            mRenderer.capture(callback);
        } catch (Exception e) {
            HairViewErrorCallback errorCallback = mErrorCallbackRef.get();
            if (errorCallback != null) {
                errorCallback.onHairViewError(new ArrayList<>(Collections.singletonList(e)));
            }
        }
    }

    /**
     * Wraps captureFrame so the caller gets the bitmap and mask cropped to the renderer's output
     * size, together with that width and height.
     */
    @Keep
    public void captureFrameMaintainAspect(@NonNull MFERenderer.FrameCaptureCallback callback) {
        captureFrame(
                new MFERenderer.FrameCaptureCallback() {
                    @Override
                    public void onError(Exception e) {
                        // Errors reach both the caller's callback and the view's error listener.
                        callback.onError(e);
                        HairViewErrorCallback errorCallback = mErrorCallbackRef.get();
                        if (errorCallback != null) {
                            errorCallback.onHairViewError(new ArrayList<>(Collections.singletonList(e)));
                        }
                    }

                    @Override
                    public void onFrameCaptured(Bitmap bitmap, Bitmap mask, int orientation, int renderState) {
                        int width = mRenderer.getOutputWidth();
                        int height = mRenderer.getOutputHeight();
                        // Scale captured bitmap to match the view
                        Bitmap scaledBitmap = scaleCenterCrop(bitmap, height, width);
                        Bitmap scaledMask = scaleCenterCrop(mask, height, width);
                        callback.onFrameCaptured(scaledBitmap, scaledMask, width, height);
                    }
                }
        );
    }

    @Keep
    public void getOriginalHairColor(@NonNull OriginalHairColorCallback callback) {
        // The renderer's colour result is re-posted to the main looper, so the caller's callback
        // always runs on the main thread.
        mRenderer.getOriginalHairColor(colors -> new Handler(Looper.getMainLooper()).post(() -> callback.onOriginalHairColorDetected(colors)));
    }

    /**
     * Scales the source so that it covers the target, centres it, and crops the overflow. Example:
     * a 400x300 source into 200x200 gives xScale 0.5 and yScale 0.667, so scale is 0.667. The
     * scaled size is 266.7x200, left is -33.3 and top is 0, so about 33 px are cut from each side.
     */
    private static Bitmap scaleCenterCrop(Bitmap source, int newHeight, int newWidth) {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();

        // Compute the scaling factors to fit the new height and width, respectively.
        // To cover the final image, the final scaling will be the bigger
        // of these two.
        float xScale = (float) newWidth / sourceWidth;
        float yScale = (float) newHeight / sourceHeight;
        float scale = Math.max(xScale, yScale);

        // Now get the size of the source bitmap when scaled
        float scaledWidth = scale * sourceWidth;
        float scaledHeight = scale * sourceHeight;

        // Let's find out the upper left coordinates if the scaled bitmap
        // should be centered in the new size give by the parameters
        float left = (newWidth - scaledWidth) / 2;
        float top = (newHeight - scaledHeight) / 2;

        // The target rectangle for the new, scaled version of the source bitmap
        RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);

        // Finally, we create a new bitmap of the specified size and draw our new,
        // scaled bitmap onto it.
        Bitmap dest = Bitmap.createBitmap(newWidth, newHeight, source.getConfig());
        Canvas canvas = new Canvas(dest);
        // With a null source rectangle the whole bitmap is drawn into targetRect, and the parts
        // outside dest are clipped.
        canvas.drawBitmap(source, null, targetRect, null);

        return dest;
    }

//--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
//--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
// Start -- Video Recording Methods
//--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    @Keep
    public void startRecordingOutputToVideoFile(File videoFile, boolean recordAudio) {
        //  Start recording once the current draw ends
        mRenderer.postOnDrawEnd(()->{
            // A recording that is already running is stopped and its surface released before the
            // new recorder replaces it.
            if(mVideoRecorder!=null){
                mVideoRecorder.stopRecording();
                mVideoRecorder.getMakeupSurface().release();
                mVideoRecorder = null;
            }
            // The recorder is built from the EGL context current on the thread that runs this
            // posted task.
            EGLContext eglContext = EGL14.eglGetCurrentContext();
            mVideoRecorder = new MFEMakeupVideoRecorder(eglContext, videoFile, recordAudio);

            // size the recording to the renderer's framebuffer
            videoFrameBufferDimension = new int[2];
            // Fills the array with the renderer's framebuffer width and height; onRenderingDone
            // reuses these values for every frame.
            mRenderer.jniGetFramebufferWidthHeight(videoFrameBufferDimension);

            // The recorder is set up for the framebuffer only when the reported width is positive.
            if(videoFrameBufferDimension[0] > 0)
                mVideoRecorder.setupWithFramebuffer(videoFrameBufferDimension[0], videoFrameBufferDimension[1]);
        });
    }

    @Keep
    public void stopRecording(RecordVideoOutputCompletionHandler completionHandler) {
        // Runs at the end of a draw, so the last recorded frame is finished before the recorder
        // stops.
        mRenderer.postOnDrawEnd(()->{
            if(mVideoRecorder!=null){
                mVideoRecorder.stopRecording();
                mVideoRecorder.getMakeupSurface().release();
                // The file, audio flag and frame counts are read before the recorder is set to
                // null and passed to the handler.
                File videoFile = mVideoRecorder.mVideoFile;
                boolean hasAudio = mVideoRecorder.mHasAudio;
                long videoFrameCount = mVideoRecorder.videoFrameCount;
                long audioFrameCount = mVideoRecorder.audioFrameCount;
                mVideoRecorder = null;
                if(completionHandler!=null){
                    completionHandler.onVideoRecorded(videoFile,hasAudio,videoFrameCount,audioFrameCount);
                }
            }else if(completionHandler!=null){
                // When no recording is active, the handler still runs once, with a null file and
                // zero counts.
                completionHandler.onVideoRecorded(null,false,0,0);
            }
        });
    }
//--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
//--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
//--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
//--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    //---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    // Static Frame Producer
    //---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onStaticFrameProducerStarted() {
        // Draws once as soon as the still-image producer starts.
        this.requestRender();
    }

    /**
     * Unlike the camera path, a static frame that arrives after close or before the render thread
     * has created the tracking thread throws AssertionError instead of being ignored.
     */
    @Override
    public void onReceivedStaticFrame(Bitmap bitmap, boolean forceRetrack) {
        // Lock during tracking
        synchronized (mControlLock) {
            if (mClosed)
                throw new AssertionError("RenderThread is closed");
            if (mHairTrackingThread == null)
                throw new AssertionError("RenderThread is not ready.");

            // Track the static frame and run the required post-processing
            onHairTrackingDone(mHairTrackingThread.trackFrame(bitmap, forceRetrack, true));
        }
    }

    //--------------------------------------------------------------------------------------------------------------------------------------------
    //--------------------------------------------------------------------------------------------------------------------------------------------
    // Static Types
    //--------------------------------------------------------------------------------------------------------------------------------------------
    //--------------------------------------------------------------------------------------------------------------------------------------------
    @Keep
    public enum Region {
        /**
         * Stored by init() and passed to the renderer and the tracking thread.
         */
        US, Europe, China
    }

    /**
     * Receives error lists collected from camera frames, capture and an interrupted onPause.
     */
    public interface HairViewErrorCallback {
        void onHairViewError(@NonNull ArrayList<Throwable> errors);
    }

    /**
     * Called for each tracked frame with the frame and whether hair was found.
     */
    public interface HairViewHairStateCallback {
        void onHairStateUpdated(Bitmap frame, boolean didDetectHair);
    }

    /**
     * Called once tracking is ready, through onTrackerReady.
     */
    public interface HairViewPrepareCallback {
        void onHairViewReady();
    }

    @Keep
    public interface OriginalHairColorCallback extends MFERenderer.OriginalHairColorCallback {
        @Override
        void onOriginalHairColorDetected(int[] colors);
    }

    @Keep
    public interface RecordVideoOutputCompletionHandler{
        /**
         * Called on the thread that runs the task posted by stopRecording.
         */
        @Keep
        void onVideoRecorded(File videoFile, boolean hasAudio, long videoFrameCount, long audioFrameCount);
    }
}
