/*
 * Drives hair recoloring on the GL thread of a GLSurfaceView. Native state is created lazily
 * inside onDrawFrame, and nearly every public setter posts a Runnable to a start-of-frame queue
 * instead of calling native code directly, so native calls run on the GL thread after init. Each
 * frame runs in a fixed order: init if needed, drain the start queue, render the latest tracking
 * data (or tear down when turned off), report the output texture through a weakly held callback,
 * then drain the end-of-frame queue.
 */
package com.selverel.hairtracker.ml;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import androidx.annotation.FloatRange;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Size;

import com.selverel.hairtracker.api.HairColoringLook;
import com.selverel.hairtracker.api.MFEHairView;
import com.selverel.hairtracker.ml.tracking.HairTrackingData;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MFERenderer implements GLSurfaceView.Renderer {

    private static final String TAG = "MFEHair";

    /**
     * Weak so the renderer does not keep the Context alive; if it is collected before the first
     * frame, jniInit never runs and every posted native setter becomes a no-op.
     */
    private final WeakReference<Context> mContextRef;
    private WeakReference<MFERendererCallback> mCallbackRef;
    private final MFEHairView.Region mRegion;

    /**
     * Read each frame on the GL thread; while true every frame destroys the native renderer and
     * clears the buffers, and pending original-hair-color requests return without calling back.
     */
    private AtomicBoolean mTurnOffRenderer = new AtomicBoolean(false);
    /**
     * Guarded by locking the queue itself; filled from any thread through postOnDrawStart and
     * emptied completely at the start of each onDrawFrame.
     */
    private final Queue<Runnable> mRunOnDrawStart = new LinkedList<>();

    /**
     * Emptied after rendering, but only the entries present when draining begins run in that
     * frame.
     */
    private final Queue<Runnable> mRunOnDrawEnd = new LinkedList<>();
    /**
     * Reused across captures and recreated only when null, recycled or of a different size, so
     * callers get the same Bitmap objects each time.
     */
    private Bitmap mInputImage;
    private Bitmap mOutputImage;

    /**
     * Zero means not yet created or already closed; set by jniInit in onDrawFrame and reset by
     * close.
     */
    private long mNativeState;
    /**
     * Swapped in at frame start by updateHairTrackingData; while valid it is redrawn every frame
     * until replaced.
     */
    private HairTrackingData mHairTrackingData;
    private int mOutputWidth = 0;
    private int mOutputHeight = 0;
    /**
     * Set true by onSurfaceCreated and onSurfaceChanged, false by onSurfaceViewDestroyed.
     */
    private AtomicBoolean mHasRenderThreadStarted = new AtomicBoolean(false);

    private int mOutFrameTextureId = -1;

    public interface MFERendererCallback {
        void onRenderThreadStart(EGLContext eglContext);
        void onRenderingDone(int texId);
        void onRenderThreadStop();
    }

    @Keep
    public interface FrameCaptureCallback {
        void onFrameCaptured(Bitmap inputFrame, Bitmap outputFrame, int width, int height);
        void onError(Exception e);
    }

    @Keep
    public interface OriginalHairColorCallback {
        void onOriginalHairColorDetected(int[] rgb);
    }

    public MFERenderer(Context context, MFEHairView.Region region, MFERendererCallback callback) {
        mContextRef = new WeakReference<>(context);
        mRegion = region;
        setCallback(callback);
    }

    /**
     * Runs on the caller's thread; any failure, including a null result from native code, is
     * passed to onError rather than thrown.
     */
    public void capture(@NonNull FrameCaptureCallback callback) {

        int[] widthHeight = new int[2];

        try {
            // byteBuffers holds input, output
            ByteBuffer[] byteBuffers = jniRetrieveCapture(widthHeight);
            if (byteBuffers == null) {
                throw new Exception("Failed to capture frame");
            }

            if (mInputImage == null ||
                    mInputImage.isRecycled()||
                    mInputImage.getWidth() != widthHeight[0] ||
                    mInputImage.getHeight() != widthHeight[1]) {
                mInputImage = Bitmap.createBitmap(widthHeight[0], widthHeight[1], Bitmap.Config.ARGB_8888);
            }
            // Index 0 is the input frame and index 1 the output; each buffer must hold at least
            // width*height*4 bytes for ARGB_8888, e.g. 720x1280 needs 3686400.
            mInputImage.copyPixelsFromBuffer(byteBuffers[0]);

            if (mOutputImage == null ||
                    mOutputImage.isRecycled()||
                    mOutputImage.getWidth() != widthHeight[0] ||
                    mOutputImage.getHeight() != widthHeight[1]) {
                mOutputImage = Bitmap.createBitmap(widthHeight[0], widthHeight[1], Bitmap.Config.ARGB_8888);
            }
            mOutputImage.copyPixelsFromBuffer(byteBuffers[1]);

            callback.onFrameCaptured(mInputImage, mOutputImage, widthHeight[0], widthHeight[1]);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(e);
        }
    }

    /**
     * Queued to the next frame start and silently dropped if native state does not exist by then.
     */
    public void clearTargetColor() {
        postOnDrawStart(new Runnable() {
            @Override
            public void run() {
                if (mNativeState != 0) {
                    jniClearTargetLook();
                }
            }
        });
    }

    /**
     * Calling it twice is harmless; after close, a later onDrawFrame recreates native state as
     * long as the Context is still reachable.
     */
    public void close() {
        if (mNativeState != 0) {
            jniDestroy();
            mNativeState = 0;
        }
    }

    public void enableCapture() {
        postOnDrawStart(new Runnable() {
            @Override
            public void run() {
                if (mNativeState != 0) {
                    jniEnableCapture();
                }
            }
        });
    }

    @Override
    public void finalize() throws Throwable {
        close();
        super.finalize();
    }

    /**
     * Returns the context current on the calling thread, so it only yields the renderer's context
     * on the GL thread; elsewhere it is typically EGL_NO_CONTEXT.
     */
    public EGLContext getGLContext() {
        return EGL14.eglGetCurrentContext();
    }

    @Keep
    public long getNativeState() {
        return mNativeState;
    }

    /**
     * The callback fires on the GL thread after a frame renders; until native state exists the
     * request re-posts itself every frame.
     */
    public void getOriginalHairColor(@NonNull final OriginalHairColorCallback callback) {
        postOnDrawEnd(new Runnable() {
            @Override
            public void run() {
                if (mTurnOffRenderer.get()) {
                    return;
                }

                if (mNativeState == 0) {
                    // Native state not ready yet, try again after the next frame.
                    postOnDrawEnd(this);
                    return;
                }

                int rgb[] = new int[3];
                jniGetOriginalHairColor(rgb);
                callback.onOriginalHairColorDetected(rgb);
            }
        });
    }

    public int getOutputHeight() {
        return mOutputHeight;
    }

    public int getOutputWidth() {
        return mOutputWidth;
    }

    @Keep
    public native void jniGetFramebufferWidthHeight(int widthHeight[]);

    public boolean hasRenderThreadStarted() {
        return mHasRenderThreadStarted.get();
    }

    @Override
    public synchronized void onDrawFrame(GL10 gl10) {

        if (mNativeState == 0) {
            Context context = mContextRef.get();
            if (context != null) {
                mNativeState = jniInit(context.getPackageName(), mRegion);
            }
        }

        // call all runnables
        synchronized (mRunOnDrawStart) {
            // The queue lock is held while runnables execute, so other threads posting here block
            // until the drain ends; a runnable that posts to this queue from within runs in the
            // same frame.
            while (!mRunOnDrawStart.isEmpty()) {
                mRunOnDrawStart.poll().run();
            }
        }

        if (mNativeState != 0) {
            // The native renderer is destroyed again on every frame for as long as the flag stays
            // set.
            if (mTurnOffRenderer.get()) {
                jniDestroyRenderer();
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            } else if (mHairTrackingData != null && mHairTrackingData.isValid()) {
                Bitmap origHairColorMask = null, rootMask = null;
                // When rootRecoloringData is null these stay zero and the masks stay null, which
                // is what the native call receives.
                double avgHairColor[] = new double[4];
                float amount = 0.0f, triAngleMid = 0.0f, triAngleWidth = 0.0f;
                int cropRect[] = new int[4];
                float triBottom[] = new float[2];
                if (mHairTrackingData.rootRecoloringData != null) {
                    origHairColorMask = mHairTrackingData.rootRecoloringData.origMask;
                    rootMask = mHairTrackingData.rootRecoloringData.rootMask;
                    avgHairColor[0] = mHairTrackingData.rootRecoloringData.avgHairColorR;
                    avgHairColor[1] = mHairTrackingData.rootRecoloringData.avgHairColorG;
                    avgHairColor[2] = mHairTrackingData.rootRecoloringData.avgHairColorB;
                    avgHairColor[3] = mHairTrackingData.rootRecoloringData.avgHairColorA;
                    amount = mHairTrackingData.rootRecoloringData.amount;
                    cropRect[0] = mHairTrackingData.rootRecoloringData.cropRectX;
                    cropRect[1] = mHairTrackingData.rootRecoloringData.cropRectY;
                    cropRect[2] = mHairTrackingData.rootRecoloringData.cropRectW;
                    cropRect[3] = mHairTrackingData.rootRecoloringData.cropRectH;
                    triBottom[0] = mHairTrackingData.rootRecoloringData.triangleBottomX;
                    triBottom[1] = mHairTrackingData.rootRecoloringData.triangleBottomY;
                    triAngleMid = mHairTrackingData.rootRecoloringData.triangleMidAngle;
                    triAngleWidth = mHairTrackingData.rootRecoloringData.triangleAngleWidth;
                }
                // Argument order must match the native signature exactly; a return of 0 is treated
                // as no output.
                int outTexId = jniRenderFrame(mHairTrackingData.frame, mHairTrackingData.mask,
                    toPointArr(mHairTrackingData.leftBrowPt), toPointArr(mHairTrackingData.rightBrowPt),
                    toPointArr(mHairTrackingData.nosePt), mHairTrackingData.frameTextureId,
                    mHairTrackingData.hairHistogramNativeState,
                    mOutputWidth, mOutputHeight, mHairTrackingData.isStaticFrame,
                    mHairTrackingData.didDetectHair, origHairColorMask, rootMask,
                    avgHairColor, amount, cropRect, triBottom, triAngleMid, triAngleWidth);

                MFERendererCallback callback = mCallbackRef.get();
                // A collected callback or a zero texture id means this frame is not reported.
                if (callback != null && outTexId != 0) {
                    callback.onRenderingDone(outTexId);
                }
            }
        }

        synchronized (mRunOnDrawEnd) {
            // Runs even when native state is 0. Runnables added while draining run after the next
            // frame.
            int pending = mRunOnDrawEnd.size();
            // With two entries queued, if the first re-posts itself the size becomes 3 but only
            // two run now; the third waits for the next frame.
            while (pending-- > 0 && !mRunOnDrawEnd.isEmpty()) {
                mRunOnDrawEnd.poll().run();
            }
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl10, final int w, final int h) {
        // The start callback is posted rather than called so it runs inside onDrawFrame with the
        // GL context current; the new size is stored now and used by that frame's render.
        mHasRenderThreadStarted.set(true);
        postOnDrawStart(new Runnable() {
            @Override
            public void run() {
                MFERendererCallback callback = mCallbackRef.get();
                if (callback != null) {
                    callback.onRenderThreadStart(EGL14.eglGetCurrentContext());
                }
            }
        });
        mOutputWidth = w;
        mOutputHeight = h;
    }

    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig egl10) {
        mHasRenderThreadStarted.set(true);
    }

    /**
     * Only clears the flag; native state is left for close or finalize.
     */
    public void onSurfaceViewDestroyed() {
        mHasRenderThreadStarted.set(false);
    }

    /**
     * Adds a runnable to be run on the GL thread during onDrawFrame, after the frame has rendered.
     * @param runnable runnable to run
     */
    public void postOnDrawEnd(final Runnable runnable) {
        synchronized (mRunOnDrawEnd) {
            mRunOnDrawEnd.add(runnable);
        }
    }

    /**
     * Adds a runnable to be run on the GL thread at the beginning of onDrawFrame
     * @param runnable to run during draw frame
     */
    public void postOnDrawStart(final Runnable runnable) {
        synchronized (mRunOnDrawStart) {
            mRunOnDrawStart.add(runnable);
        }
    }

    /**
     * Held weakly, so the caller must keep its own strong reference or events silently stop.
     */
    public void setCallback(MFERendererCallback callback) {
        mCallbackRef = new WeakReference<>(callback);
    }

    public void setEnableRootRecoloring(final boolean enableRootRecoloring) {
        postOnDrawStart(new Runnable() {
            @Override
            public void run() {
                if (mNativeState != 0) {
                    jniSetEnableRootRecoloring(enableRootRecoloring);
                }
            }
        });
    }

    /**
     * The array reference is captured, so changes the caller makes before the next frame start are
     * what jniSetLooks sees.
     */
    public void setLooks(final HairColoringLook[] looks) {
        postOnDrawStart(new Runnable() {
            @Override
            public void run() {
                if (mNativeState != 0) {
                    jniSetLooks(looks);
                }
            }
        });
    }

    public void setSkinSmoothingAmount(final float skinSmoothingAmount) {
        postOnDrawStart(new Runnable() {
            @Override
            public void run() {
                if (mNativeState != 0) {
                    jniSetSkinSmoothingIntensity(skinSmoothingAmount);
                }
            }
        });
    }

    public void setTurnOffRenderer(boolean turnOffRenderer) {
        mTurnOffRenderer.set(turnOffRenderer);
    }

    /**
     * If native state is not ready when the runnable runs, the new data is dropped rather than
     * kept for later.
     */
    public void updateHairTrackingData(final HairTrackingData hairTrackingData) {
        postOnDrawStart(new Runnable() {
            @Override
            public void run() {
                if (mNativeState != 0) {
                    // Only the previous data's mask field is cleared; the Bitmap itself is not
                    // recycled here.
                    if (mHairTrackingData != null && mHairTrackingData.isValid()) {
                        // Drop the reference to the previous mask without releasing it.
                        mHairTrackingData.mask = null;
                    }
                    mHairTrackingData = hairTrackingData;
                }
            }
        });
    }

    /**
     * The 0..1 range is only an annotation; no check is made before passing the value on.
     */
    public void updateSplitRatio(@FloatRange(from=0.0, to=1.0) final float splitRatio) {
        postOnDrawStart(new Runnable() {
            @Override
            public void run() {
                if (mNativeState != 0) {
                    jniSetSplitRatio(splitRatio);
                }
            }
        });
    }

    /**
     * A null point throws NullPointerException here during rendering.
     */
    private static float[] toPointArr(PointF point) {
        return new float[] {point.x, point.y};
    }

    @Keep
    private native void jniClearTargetLook();

    @Keep
    private native void jniDestroy();

    @Keep
    private native void jniDestroyRenderer();

    @Keep
    private native void jniEnableCapture();

    @Keep
    private native void jniGetOriginalHairColor(int rgb[]);

    @Keep
    private native long jniInit(String appPackageName, MFEHairView.Region region);

    @Keep
    public static native void registerNatives();
    @Keep
    private native int jniRenderFrame(Bitmap frame, Bitmap mask,
                                      float[] leftBrowPt, float[] rightBrowPt,
                                      float[] nosePt, int frameTextureId,
                                      long histogramNativeState,
                                      int width, int height,
                                      boolean isStaticFrame,
                                      boolean didDetectHair,
                                      Bitmap origHairColorMask,
                                      Bitmap rootMask, double avgHairColor[],
                                      float amount,
                                      int cropRect[],
                                      float triBottom[],
                                      float triAngleMidAngle, float triAngleWidth);

    /**
     * Writes the capture width and height into reusedWidthHeight[0] and [1].
     */
    @Keep
    private native ByteBuffer[] jniRetrieveCapture(@Size(2) int[] reusedWidthHeight);

    @Keep
    private native void jniSetEnableRootRecoloring(boolean enableRootRecoloring);

    @Keep
    private native void jniSetLooks(HairColoringLook[] looks);

    @Keep
    private native void jniSetSkinSmoothingIntensity(float amount);

    @Keep
    private native void jniSetSplitRatio(@FloatRange(from = 0.0, to = 1.0) float ratio);

    static {
        // Runs once per class load, before any instance exists, so the native methods are
        // registered before first use.
        System.loadLibrary("MFETFHairTracking");
        registerNatives();
    }

}
