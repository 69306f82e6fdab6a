// Stand-in for the Selverel MFE hair-colouring SDK (hairtracker), which no registry serves: a thread
// that owns an EGL context (shared with the given one, so it can read the renderer's textures) and a
// window surface made from the surface it is given; GL work is run on it synchronously, and each
// rendered frame is shown with swapBuffer (stamped with a presentation time when recording).
package com.selverel.hairtracker.utils;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("WeakerAccess")
public class MFEGLThread {
    private static final int EGL_RECORDABLE_ANDROID = 0x3142;

    @NonNull private final MFEThread thread;
    @Nullable private final EGLContext sharedContext;
    private EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    private EGLContext context = EGL14.EGL_NO_CONTEXT;
    private EGLConfig config;
    private EGLSurface windowSurface = EGL14.EGL_NO_SURFACE;
    private EGLSurface pbufferSurface = EGL14.EGL_NO_SURFACE;

    /**
     * renderBefore tells the SDK's thread to draw the frame without makeup; the stand-in draws
     * what it is given either way.
     */
    public MFEGLThread(@NonNull String name, @Nullable EGLContext sharedContext, boolean renderBefore) {
        this.thread = new MFEThread(name);
        this.sharedContext = sharedContext;
    }

    /** Sets the window (Surface, SurfaceTexture or SurfaceHolder) to draw on; null clears it. */
    public void setSurface(@Nullable Object surface) {
        runOnGLThreadSync(() -> {
            ensureContext();
            releaseWindowSurface();
            if (surface != null && display != EGL14.EGL_NO_DISPLAY) {
                windowSurface = EGL14.eglCreateWindowSurface(display, config, surface, new int[] { EGL14.EGL_NONE }, 0);
            }
            makeCurrent();
        });
    }

    /** Runs the task on the GL thread with the context current, and waits for it. */
    public void runOnGLThreadSync(@NonNull Runnable task) {
        thread.runSynchronously(() -> {
            ensureContext();
            makeCurrent();
            task.run();
        });
    }

    /** Stamps the next swapped frame (nanoseconds); call on the GL thread. */
    public void setPresentationTime(long presentationTimeNanos) {
        if (windowSurface != EGL14.EGL_NO_SURFACE) {
            EGLExt.eglPresentationTimeANDROID(display, windowSurface, presentationTimeNanos);
        }
    }

    /** Shows the rendered frame on the window surface; call on the GL thread. */
    public void swapBuffer() {
        if (windowSurface != EGL14.EGL_NO_SURFACE) {
            EGL14.eglSwapBuffers(display, windowSurface);
        }
    }

    private void ensureContext() {
        if (context != EGL14.EGL_NO_CONTEXT) return;
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (display == EGL14.EGL_NO_DISPLAY) return;
        int[] version = new int[2];
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
            display = EGL14.EGL_NO_DISPLAY;
            return;
        }
        int[] attributes = {
                EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        if (!EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0) return;
        config = configs[0];
        context = EGL14.eglCreateContext(display, config,
                sharedContext != null ? sharedContext : EGL14.EGL_NO_CONTEXT,
                new int[] { EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE }, 0);
        pbufferSurface = EGL14.eglCreatePbufferSurface(display, config,
                new int[] { EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE }, 0);
    }

    private void makeCurrent() {
        if (context == EGL14.EGL_NO_CONTEXT) return;
        EGLSurface surface = windowSurface != EGL14.EGL_NO_SURFACE ? windowSurface : pbufferSurface;
        EGL14.eglMakeCurrent(display, surface, surface, context);
    }

    private void releaseWindowSurface() {
        if (windowSurface != EGL14.EGL_NO_SURFACE) {
            EGL14.eglMakeCurrent(display, pbufferSurface, pbufferSurface, context);
            EGL14.eglDestroySurface(display, windowSurface);
            windowSurface = EGL14.EGL_NO_SURFACE;
        }
    }
}
