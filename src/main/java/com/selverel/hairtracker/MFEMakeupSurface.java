package com.selverel.hairtracker;

import android.opengl.EGLContext;
import android.opengl.GLES20;

import com.selverel.haircoloringmfecommon.utils.MFEDebugInfo;
import com.selverel.haircoloringmfecommon.utils.MFETimer;
import com.selverel.hairtracker.render.NativeSurfaceRenderer;
import com.selverel.hairtracker.utils.MFEGLThread;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Draws a framebuffer texture onto a display surface using its own GL thread and native renderer.
 * Surface size and the render-before flag are atomics because setters may be called from other
 * threads while rendering runs on the GL thread.
 */
public class MFEMakeupSurface {
    private static final String kMFEMakeupSurfaceDebugInfoName = "Surface";

    /**
     * Callback interface for {@link MFEMakeupSurface}
     */
    public interface MFEMakeupSurfaceCallback {
        void onRenderDone(MFEDebugInfo debugInfo);
        MFEDebugInfo getDebugInfoToPopulateOn();
    }

    /**
     * Callback interface for {@link MFEMakeupSurface}. This callback is intended to be applied
     * inside makeup layer.
     */
    public interface MFEMakeupSurfaceInternalCallback {
        void requestToRender(MFEMakeupSurface s);
    }

    // shared among all makeup surfaces. This avoids any threading problem when generating thread name
    private static AtomicLong threadId = new AtomicLong(0);

    private static String getGLThreadName() {
        // getAndIncrement gives every surface a unique name, for example MFESurfGL0, then
        // MFESurfGL1.
        return "MFESurfGL" + threadId.getAndIncrement();
    }

    private final NativeSurfaceRenderer mNative;

    // reported in the debug info of each render
    private AtomicBoolean mRenderBefore;

    // surface size
    private AtomicInteger mSurfaceWidth;
    private AtomicInteger mSurfaceHeight;

    // gl thread for this makeup feature
    private MFEGLThread mGLThread;

    // callback for makeup surface
    private WeakReference<MFEMakeupSurfaceCallback> mCallbackRef;
    /**
     * Weak references mean this surface does not keep its callbacks alive. Either may read as null
     * at any time, so each use checks for null.
     */
    private WeakReference<MFEMakeupSurfaceInternalCallback> mInternalCallbackRef;

    public MFEMakeupSurface(EGLContext sharedContext) {
        this(false, sharedContext);
    }

    /**
     * renderBefore is passed only to the GL thread. mRenderBefore starts false until
     * setRenderBefore is called.
     */
    public MFEMakeupSurface(boolean renderBefore, EGLContext sharedContext) {
        mNative = new NativeSurfaceRenderer();
        mRenderBefore = new AtomicBoolean(false);
        mSurfaceWidth = new AtomicInteger(0);
        mSurfaceHeight = new AtomicInteger(0);

        mCallbackRef = new WeakReference<>(null);
        mInternalCallbackRef = new WeakReference<>(null);
        mGLThread = new MFEGLThread(getGLThreadName(), sharedContext, renderBefore);
    }

    /** Pass in a dimension with width and height > 0 to set surface.
     *  pass in a dimension with width and height = 0 to clear surface **/
    public void setSurface(Object surface, int width, int height) {
        // we don't need to check width and height
        MFEMakeupSurfaceInternalCallback getCallback = mInternalCallbackRef.get();

        // Width or height of 0 makes later renders return before drawing, which is how
        // clearSurface stops output.
        mGLThread.setSurface(surface);
        mSurfaceWidth.set(width);
        mSurfaceHeight.set(height);

        // The render request comes after the new size is stored, so the requested render sees it.
        if (getCallback != null) {
            getCallback.requestToRender(this);
        }
    }

    public void clearSurface() {
        setSurface(null, 0, 0);
    }

    public void setCallback(MFEMakeupSurfaceCallback callback) {
        mCallbackRef = new WeakReference<>(callback);
    }

    /**
     * The target class must set this callback to output result
     * @param callback callback interface with method requesting for render
     */
    public void setInternalCallback(MFEMakeupSurfaceInternalCallback callback) {
        mInternalCallbackRef = new WeakReference<>(callback);
    }

    public void setRenderBefore(boolean renderBefore) {
        mRenderBefore.set(renderBefore);
    }

    public void release() {
        // Native resources are released on the GL thread, and the caller blocks until that
        // finishes.
        mGLThread.runOnGLThreadSync(new Runnable() {
            @Override
            public void run() {
                mNative.release();
            }
        });
    }

    // Calculate the vertices
    public float[] getVertices(int framebufferWidth, int framebufferHeight, int surfaceWidth, int surfaceHeight) {
        // default value is the untouched square shape with vertices located as follows:
        // left bottom, right bottom, left top, right top
        return new float[] { -1.f, -1.f, 1.f, -1.f, -1.f, 1.f, 1.f, 1.f };
    }

    // Calculate the texture coordinates
    public float[] getTextureCoordinates(int framebufferWidth, int framebufferHeight, int surfaceWidth, int surfaceHeight) {
        // default value is the same image flipped vertically with texture coordinates located as follows:
        // left top, right top, left bottom, right bottom
        return new float[] { 0.f, 1.f, 1.f, 1.f, 0.f, 0.f, 1.f, 0.f };
    }

    /**
     * Runs synchronously on the GL thread. It returns early, without swapping buffers or calling
     * onRenderDone, when the surface size is not positive or the vertex or texture arrays are not
     * 8 floats.
     */
    public void renderFramebufferSync(final int framebufferWidth, final int framebufferHeight,
                                      final int framebufferTextureId,
                                      final Long presentationTime) {
        mGLThread.runOnGLThreadSync(new Runnable() {
            @Override
            public void run() {
                MFETimer timer = new MFETimer();

                boolean renderBefore = mRenderBefore.get();
                // Read once, so the same callback supplies the debug info and receives
                // onRenderDone, even if the weak reference is cleared in between.
                MFEMakeupSurfaceCallback getCallback = mCallbackRef.get();

                // retrieve debug info
                MFEDebugInfo debugInfo = null;
                if (getCallback != null) {
                    debugInfo = getCallback.getDebugInfoToPopulateOn();
                }
                if (debugInfo == null) { // if we cannot get debug info pass in from callback, use this default name
                    debugInfo = new MFEDebugInfo(kMFEMakeupSurfaceDebugInfoName);
                }

                debugInfo.addSimpleDebugInfo("render before", renderBefore);

                // Only render when the surface size is valid
                int surfaceWidth = mSurfaceWidth.get();
                int surfaceHeight = mSurfaceHeight.get();

                debugInfo.addDetailedDebugInfo("surface width", surfaceWidth);
                debugInfo.addDetailedDebugInfo("surface height", surfaceHeight);

                if (surfaceWidth <= 0 || surfaceHeight <= 0) {
                    return;
                }

                // flush the current framebuffer
                GLES20.glFlush();
                // bind to default display framebuffer
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                // create a viewport for the displaying surface
                GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);
                // Opaque black fills any area the quad does not cover.
                GLES20.glClearColor(0f, 0f, 0f, 1f);
                // clear the current display buffer
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

                debugInfo.addDetailedDebugInfo("framebuffer width", framebufferWidth);
                debugInfo.addDetailedDebugInfo("framebuffer height", framebufferHeight);

                float[] vertices = getVertices(framebufferWidth, framebufferHeight, surfaceWidth, surfaceHeight);
                float[] textureCoordinates = getTextureCoordinates(framebufferWidth, framebufferHeight, surfaceWidth, surfaceHeight);

                // 8 floats = 4 corners × (x, y), in the corner order used by getVertices and
                // getTextureCoordinates. Subclasses that override them must keep this order.
                if (vertices == null || vertices.length != 8) {
                    return;
                }
                if (textureCoordinates == null || textureCoordinates.length != 8) {
                    return;
                }

                debugInfo.addDetailedDebugInfo("vertices", Arrays.toString(vertices));
                debugInfo.addDetailedDebugInfo("texture coordinates", Arrays.toString(textureCoordinates));

                // The native renderer is initialized lazily on the first valid render. The second
                // check below skips drawing if initialization left it not ready, but the buffer
                // swap still happens.
                if (!mNative.isReady()) {
                    long startTime = timer.wentBy();
                    mNative.initialize();
                    debugInfo.addDetailedDebugInfo("native initialization", true);
                    debugInfo.addDetailedDebugInfo("native initialization time (ms)", timer.wentBy() - startTime);
                }
                if (mNative.isReady()) {
                    long startTime = timer.wentBy();
                    mNative.render(framebufferTextureId, vertices, textureCoordinates, debugInfo);
                    debugInfo.addDetailedDebugInfo("native render surface time (ms)", timer.wentBy() - startTime);
                }

                long startTime = timer.wentBy();
                // A null presentationTime leaves the GL thread's timestamp unchanged.
                if (presentationTime != null) {
                    mGLThread.setPresentationTime(presentationTime);
                }
                mGLThread.swapBuffer();
                debugInfo.addDetailedDebugInfo("native render surface to display time (ms)", timer.wentBy() - startTime);


                // Measured from the timer's creation, so it includes the debug-info and setup
                // steps above.
                debugInfo.addSimpleDebugInfo("total render surface time (ms)", timer.wentBy());

                if (getCallback != null) {
                    getCallback.onRenderDone(debugInfo);
                }
            }
        });
    }
}
