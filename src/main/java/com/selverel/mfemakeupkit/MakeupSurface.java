/*
 * Draws an input framebuffer's texture as a full-screen quad onto an output surface, using a GL
 * context owned by an EGL surface thread and a native renderer. Callers set the output with
 * setSurface, which stores its size and asks the listener to render; the listener then calls
 * renderFrame. renderFrame runs synchronously on the EGL thread, picks the pending or main input
 * by the renderPending flag, clears the surface, draws, and then either swaps buffers or leaves
 * the frame bound and may return a fence. Errors are not thrown; they are passed to the listener.
 */
package com.selverel.mfemakeupkit;

import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.selverel.mfecommon.utils.DefaultEGLSurfaceThread;
import com.selverel.mfecommon.utils.EGLSurfaceThread;
import com.selverel.mfecommon.utils.MFEDebugInfo;
import com.selverel.mfecommon.utils.MFEGLFramebuffer;
import com.selverel.mfecommon.utils.MFEGLUtil;
import com.selverel.mfecommon.utils.MFENativeError;
import com.selverel.mfecommon.utils.Stopwatch;
import com.selverel.mfemakeupkit.data.MFEFacePoints;
import com.selverel.mfemakeupkit.mfea.NativeRenderer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class MakeupSurface {
  private static final String DEBUG_TAG = "Surface";
  private static final String CLASS_NAME = "MFEMakeupSurface";

  /**
   * Shared by every instance, so each surface thread gets a distinct name: MFESurfGL0, MFESurfGL1,
   * and so on.
   */
  private static AtomicLong idCounter = new AtomicLong(0);

  private final NativeRenderer nativeRenderer = new NativeRenderer();
  private EGLSurfaceThread eglSurface;
  /**
   * When true, renderFrame draws pendingInput instead of mainInput.
   */
  private AtomicBoolean renderPending = new AtomicBoolean(false);
  /**
   * The last output passed to setSurface, kept so applySurface can attach it again.
   */
  private Object surface = null;
  /**
   * Output size in pixels; renderFrame draws nothing while either value is zero, so after
   * resetSurface no frame is produced.
   */
  private AtomicInteger width = new AtomicInteger(0);
  private AtomicInteger height = new AtomicInteger(0);

  /**
   * Held weakly, so callbacks arrive only while some other object keeps the callback alive.
   */
  private WeakReference<RenderCallback> renderCallback = new WeakReference<>(null);
  private WeakReference<SurfaceListener> listener = new WeakReference<>(null);

  /**
   * True after a frame was rendered with flush false and not yet swapped; it is only read or
   * written inside runnables on the EGL thread.
   */
  private boolean contextBound = false;

  public MakeupSurface() {
    this(false);
  }

  @Override
  public void finalize() throws Throwable {
    // Runs the same teardown as destroy when the object is collected.
    destroy();
    super.finalize();
  }

  /**
   * Queues a swap on the EGL thread for a frame left bound by renderFrame(flush false); if no such
   * frame exists, the queued event does nothing.
   */
  public void scheduleRelease() {
    eglSurface.queueEvent(new Runnable() {
      @Override
      public void run() {
        if (contextBound) {
          eglSurface.swapBuffers();
          contextBound = false;
        }
      }
    }, true);
  }

  public MakeupSurface(boolean useExistingContext) {
    eglSurface = new DefaultEGLSurfaceThread(nextSurfaceName(), useExistingContext);
  }

  private static String nextSurfaceName() {
    return "MFESurfGL" + idCounter.getAndIncrement();
  }

  public void resetSurface() {
    setSurface(null, 0, 0);
  }

  /**
   * Unlike destroy, this does not wait and keeps the EGL thread alive; renderFrame initializes the
   * renderer again whenever it reports itself uninitialized.
   */
  public void queueNativeRelease() {
    eglSurface.queueEvent(new Runnable() {
      @Override
      public void run() {
        nativeRenderer.release();
      }
    });
  }

  /**
   * Clears the shared context before attaching the stored surface again; stored width, height and
   * pending flag are left as they were, and no render is requested.
   */
  public void applySurface() {

    eglSurface.setSharedContext((EGLContext) null);

    ArrayList<Throwable> reslts = new ArrayList<>();

    boolean success = eglSurface.setSurface(surface, reslts);

    if (!reslts.isEmpty()) {
      notifySetSurfaceError(success, reslts);
    }
  }


  /**
   * The native release runs on the EGL thread and is awaited, so it finishes before that thread is
   * released.
   */
  public void destroy() {

    eglSurface.runOnThreadAndWait(new Runnable() {
      @Override
      public void run() {
        nativeRenderer.release();
      }
    });
    eglSurface.release();
  }

  /**
   * Only forwards the request; the listener is expected to call renderFrame itself.
   */
  public void requestRender() {
    SurfaceListener l = this.listener.get();
    if (l != null) {
      l.requestToRender(this);
    }
  }

  public void setListener(SurfaceListener listener) {
    this.listener = new WeakReference<>(listener);
  }

  /**
   * No EGL sync, no fence wait, and buffers are swapped, so this always returns 0.
   */
  public long renderFrame(final MFEGLFramebuffer mainInput, final MFEGLFramebuffer pendingInput, MFEFacePoints faceDetect) {
    return renderFrame(mainInput, pendingInput, null, faceDetect, true, 0L);
  }

  /**
   * Returns a GPU fence only when flush is false and glSyncToWaitOn is nonzero; otherwise 0, and
   * also 0 when the size is zero or an error stops the frame early.
   */
  public long renderFrame(final MFEGLFramebuffer mainInput, final MFEGLFramebuffer pendingInput, final Long mainEglSync, final MFEFacePoints facePoints, final boolean flush, final long glSyncToWaitOn) {
    // mainEglSync == null: skip the EGL sync step

    final AtomicLong glSync = new AtomicLong(0);
    // Blocks the caller until the frame is done, so glSync holds its final value before the return
    // below.
    eglSurface.runOnThreadAndWait(new Runnable() {
      @Override
      public void run() {
        Stopwatch timer = new Stopwatch();

        MFEGLFramebuffer input;

        boolean pendingRender = renderPending.get();
        if (pendingRender) {
          input = pendingInput;
        } else {
          input = mainInput;
        }

        RenderCallback callback = renderCallback.get();


        MFEDebugInfo debugInfo = null;

        // The callback may supply its own debug info object to fill; if it supplies none, a new
        // one is created.
        if (callback != null) {
          debugInfo = callback.getDebugInfoToPopulateOn();
        }

        if (debugInfo == null) {
          debugInfo = new MFEDebugInfo(DEBUG_TAG);
        }

        debugInfo.addSimpleDebugInfo("render before", pendingRender);

        int worldWidth = width.get();
        int worldHeight = height.get();

        debugInfo.addDetailedDebugInfo("surface width", worldWidth);
        debugInfo.addDetailedDebugInfo("surface height", worldHeight);

        // With a zero dimension the whole frame is skipped, including the swap and onRenderDone.
        if (worldHeight > 0 && worldWidth > 0)
        {
          long sync = glSyncToWaitOn;
          if (sync != 0) {
            // Makes the GPU wait for the producer's fence before it samples the input texture; the
            // CPU does not block here.
            GLES30.glWaitSync(sync, 0, GLES30.GL_TIMEOUT_IGNORED);
          }
          // Framebuffer 0 is the surface's default framebuffer, so drawing goes to the output
          // rather than to any bound offscreen target.
          GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
          {
            GLES20.glViewport(0, 0, worldWidth, worldHeight);

            Throwable glError = MFEGLUtil.getGLError();
            if (glError != null) {
              MakeupSurface.this.notifyRenderError(glError);
              // Each early return skips the swap and onRenderDone; the listener gets only the
              // error.
              return;
            }
          }

          {
            GLES20.glClearColor(0f, 0f, 0f, 1f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            Throwable glError = MFEGLUtil.getGLError();
            if (glError != null) {
              MakeupSurface.this.notifyRenderError(glError);
              return;
            }
          }

          // A null or invalid input still yields a black cleared frame, which is how clearSurface
          // blanks the output.
          if (input != null && input.isValid()) {
            int inWidth = input.getWidth();
            int inHeight = input.getHeight();

            int inTexture = input.getTextureId();

            debugInfo.addDetailedDebugInfo("framebuffer width", inWidth);
            debugInfo.addDetailedDebugInfo("framebuffer height", inHeight);

            float[] vertices = getDefaultVertices(inWidth, inHeight, worldWidth, worldHeight);
            float[] coords = getTextureCoordinates(inWidth, inHeight, worldWidth, worldHeight, facePoints);

            // Guards against overrides of the two methods below returning anything but four x,y
            // pairs.
            if (vertices != null && vertices.length == 8 && coords != null && coords.length == 8) {

              debugInfo.addDetailedDebugInfo("vertices", Arrays.toString(vertices));
              debugInfo.addDetailedDebugInfo("texture coordinates", Arrays.toString(coords));

              // Initialization happens here, on the EGL thread with the context current, on the
              // first frame that has a valid input.
              if (!nativeRenderer.isInitialized()) {
                long startNativeInit = timer.elapsedMillis();
                nativeRenderer.initialize();

                debugInfo.addDetailedDebugInfo("native initialization", true);
                debugInfo.addDetailedDebugInfo("native initialization time (ms)", timer.elapsedMillis() - startNativeInit);
              }

              if (nativeRenderer.isInitialized()) {
                long startNativeRender = timer.elapsedMillis();
                MFENativeError nativeError = new MFENativeError();
                nativeRenderer.renderSurface(inTexture, vertices, coords, debugInfo, nativeError.getNativeState());
                Throwable t = nativeError.getNativeError();
                if (t != null) {
                  MakeupSurface.this.notifyRenderError(t);
                  return;
                }

                debugInfo.addDetailedDebugInfo("native render surface time (ms)", timer.elapsedMillis() - startNativeRender);
              }
            }
          }

          long startFlush = timer.elapsedMillis();

          // The EGL sync is set before the swap or finish below.
          if (mainEglSync != null) {
            eglSurface.setEglSync(mainEglSync);
            Throwable eglError = MFEGLUtil.getEGLError();
            if (eglError != null) {
              MakeupSurface.this.notifyRenderError(eglError);
              return;
            }
          }

          // flush presents the frame now; otherwise the frame stays unswapped until
          // scheduleRelease.
          if (flush) {
            eglSurface.swapBuffers();
            contextBound = false;
          } else {
            // Example: flush false with glSyncToWaitOn 0 creates no fence, so glFinish blocks
            // until the GPU is done and 0 is returned.
            if (glSyncToWaitOn != 0) {
              glSync.set(GLES30.glFenceSync(GLES30.GL_SYNC_GPU_COMMANDS_COMPLETE, 0));
            }
            if (glSync.get() == 0) {
              GLES20.glFinish();
            }
            contextBound = true;
          }

          Throwable eglError = MFEGLUtil.getEGLError();
          if (eglError != null) {
            MakeupSurface.this.notifyRenderError(eglError);
            return;
          }

          debugInfo.addDetailedDebugInfo("native render surface to display time (ms)", timer.elapsedMillis() - startFlush);
          debugInfo.addSimpleDebugInfo("total render surface time (ms)", timer.elapsedMillis());

          if (callback != null) {
            callback.onRenderDone(debugInfo);
          }
        }
      }
    });

   return glSync.get();
  }

  /**
   * Changing the flag alone does nothing on screen, so a render is requested at once.
   */
  public void setRenderPending(boolean pendingRender) {
    renderPending.set(pendingRender);
    requestRender();
  }

  public void setRenderCallback(RenderCallback renderCallback) {
      this.renderCallback = new WeakReference<>(renderCallback);
  }

  public void setSurface(Object surface, int w, int h) {

    // The listener is read before the surface is changed, so that same listener receives the
    // render request.
    SurfaceListener l = listener.get();

    ArrayList<Throwable> reslts = new ArrayList<>();
    boolean success = eglSurface.setSurface(surface, reslts);

    if (!reslts.isEmpty()) {
      notifySetSurfaceError(success, reslts);
    }

    // Stored even when attaching failed, so later frames use this size.
    this.surface = surface;
    this.width.set(w);
    this.height.set(h);

    if (l != null) {
      l.requestToRender(this);
    }
  }

  public void clearSurface() {
    // Null inputs draw nothing but the black clear, which is swapped if the size is nonzero.
    renderFrame(null, null, null);
  }

  /**
   * Parameters are ignored; every call returns the same quad as x,y pairs in the corner order
   * below.
   */
  public float[] getDefaultVertices(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
    // Full-screen quad corners in clip space:
    // 2--3
    // |  |
    // 0--1
    float[] ret = new float[] { -1.f, -1.f, 1f, -1.f, -1.f, 1f,  1f, 1f };

    return ret;
  }

  /**
   * Bottom corners sample v=1 and top corners v=0, so the image is flipped vertically; the sizes
   * and facePoints are ignored.
   */
  public float[] getTextureCoordinates(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight, MFEFacePoints facePoints) {
    // Texture coordinates for the same corners, flipped vertically:
    // 2--3
    // |  |
    // 0  1
    float[] ret = new float[] { 0.f, 1.f, 1f, 1.f, 0.f, 0.f,  1f, 0f };

    return ret;
  }

  /**
   * Only the error list is passed on; the success flag does not reach the listener.
   */
  public void notifySetSurfaceError(boolean success, ArrayList<Throwable> errors) {

    SurfaceListener l = listener.get();
    if (l != null) {
      l.onMFEMakeupSurfaceSetSurfaceError(this, errors);
    }
  }

  public void notifyRenderError(Throwable error) {

    SurfaceListener l = listener.get();
    if (l != null) {
      l.onMFEMakeupSurfaceRenderFrameError(this, error);
    }
  }

  public interface SurfaceListener {

    /**
     * Called by setSurface, setRenderPending and requestRender; the implementation is expected to
     * call renderFrame.
     */
    void requestToRender(MakeupSurface surface);

    void onMFEMakeupSurfaceSetSurfaceError(MakeupSurface surface, ArrayList<Throwable> errors);

    void onMFEMakeupSurfaceRenderFrameError(MakeupSurface surface, Throwable error);
  }

  public interface RenderCallback {

    /**
     * May return null; renderFrame then creates its own debug info.
     */
    MFEDebugInfo getDebugInfoToPopulateOn();
    void onRenderDone(MFEDebugInfo debugInfo);
  }

}
