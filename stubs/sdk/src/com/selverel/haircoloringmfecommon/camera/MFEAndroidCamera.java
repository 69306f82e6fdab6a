// Stand-in for the Selverel MFE hair-colouring SDK's common camera module (haircoloringmfecommon),
// which no registry serves. The SDK's camera streams GL textures; the stand-in opens the device camera
// (android.hardware.Camera) on its own thread while it is resumed and at least one callback asks for
// frames, turns each preview frame into an upright bitmap (rotated and mirrored for the display as
// MFEAndroidCameraUtil computes) and hands it to every callback. One camera is shared by all
// references made with the same factory.
package com.selverel.haircoloringmfecommon.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selverel.haircoloringmfecommon.utils.MFEImage;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

@SuppressWarnings({"deprecation", "WeakerAccess"})
public class MFEAndroidCamera {

    public interface MFEAndroidCameraUpdateCallback {
        /** Errors met while opening the camera or turning its frames into images. */
        void onProcessCameraFrameErrors(@NonNull ArrayList<Throwable> errors);

        /** A new upright camera frame; called on the camera's thread. */
        void onNewCameraFrame(@NonNull MFEImage image);
    }

    /** A counted reference to the camera shared by one factory; get() gives null once released. */
    public static class SingletonReference {
        private static final HashMap<MFECameraFactory, MFEAndroidCamera> cameras = new HashMap<>();
        private static final HashMap<MFECameraFactory, Integer> counts = new HashMap<>();

        @NonNull private final MFECameraFactory factory;
        @Nullable private MFEAndroidCamera camera;

        public SingletonReference(@NonNull Context context, @NonNull MFECameraFactory factory) {
            this.factory = factory;
            synchronized (cameras) {
                MFEAndroidCamera shared = cameras.get(factory);
                if (shared == null) {
                    shared = new MFEAndroidCamera();
                    cameras.put(factory, shared);
                }
                Integer count = counts.get(factory);
                counts.put(factory, count == null ? 1 : count + 1);
                camera = shared;
            }
        }

        @Nullable
        public MFEAndroidCamera get() {
            synchronized (cameras) {
                return camera;
            }
        }

        /** Drops this reference; the last one closes the shared camera. Releasing twice does nothing. */
        public void release() {
            MFEAndroidCamera toClose = null;
            synchronized (cameras) {
                if (camera == null) return;
                camera = null;
                Integer count = counts.get(factory);
                int left = count == null ? 0 : count - 1;
                if (left <= 0) {
                    counts.remove(factory);
                    toClose = cameras.remove(factory);
                } else {
                    counts.put(factory, left);
                }
            }
            if (toClose != null) toClose.close();
        }
    }

    private final CopyOnWriteArrayList<MFEAndroidCameraUpdateCallback> callbacks = new CopyOnWriteArrayList<>();
    @NonNull private MFEAndroidCameraParameters parameters = new MFEAndroidCameraParameters();
    private boolean resumed = false;
    private int displayRotationAngle = 0;
    @Nullable private HandlerThread cameraThread;
    @Nullable private Handler cameraHandler;
    @Nullable private Camera camera;
    @Nullable private SurfaceTexture previewTexture;
    @NonNull private Matrix frameTransform = new Matrix();

    private MFEAndroidCamera() {
    }

    public synchronized void onResume(@NonNull Context context) {
        resumed = true;
        displayRotationAngle = readDisplayRotation(context);
        updateCameraState();
    }

    public synchronized void onPause() {
        resumed = false;
        updateCameraState();
    }

    /** The display may have rotated: frames are turned for the new rotation from the next one on. */
    public synchronized void onConfigurationChanged(@NonNull Context context) {
        displayRotationAngle = readDisplayRotation(context);
        frameTransform = transformFor(parameters);
    }

    /** Applies the parameters; a change of camera facing reopens the camera. */
    public synchronized void setCameraParameters(@NonNull Context context, @Nullable MFEAndroidCameraParameters params) {
        MFEAndroidCameraParameters newParams = params != null ? params : new MFEAndroidCameraParameters();
        boolean reopen = camera != null && newParams.isFrontCamera != parameters.isFrontCamera;
        parameters = newParams;
        displayRotationAngle = readDisplayRotation(context);
        frameTransform = transformFor(parameters);
        if (reopen) {
            stopCamera();
            updateCameraState();
        }
    }

    public synchronized void requestCameraFramesForCallback(@NonNull Context context, @NonNull MFEAndroidCameraUpdateCallback callback) {
        callbacks.addIfAbsent(callback);
        displayRotationAngle = readDisplayRotation(context);
        updateCameraState();
    }

    public synchronized void stopCameraFramesForCallback(@NonNull MFEAndroidCameraUpdateCallback callback) {
        callbacks.remove(callback);
        updateCameraState();
    }

    private synchronized void close() {
        callbacks.clear();
        resumed = false;
        updateCameraState();
        if (cameraThread != null) {
            cameraThread.quitSafely();
            cameraThread = null;
            cameraHandler = null;
        }
    }

    /** Opens the camera while resumed with callbacks waiting, else closes it. */
    private void updateCameraState() {
        boolean wanted = resumed && !callbacks.isEmpty();
        if (wanted && camera == null) {
            if (cameraThread == null) {
                cameraThread = new HandlerThread("MFEAndroidCamera");
                cameraThread.start();
                cameraHandler = new Handler(cameraThread.getLooper());
            }
            // The camera is opened on its thread so that its preview callbacks arrive there.
            cameraHandler.post(this::startCamera);
        } else if (!wanted && camera != null) {
            stopCamera();
        }
    }

    private synchronized void startCamera() {
        if (camera != null || !resumed || callbacks.isEmpty()) return;
        Integer cameraId = MFEAndroidCameraUtil.getCameraId(parameters.isFrontCamera);
        if (cameraId == null) {
            reportError(new IllegalStateException("No " + (parameters.isFrontCamera ? "front" : "back") + " camera"));
            return;
        }
        try {
            Camera opened = Camera.open(cameraId);
            camera = opened;
            Camera.Parameters cameraParameters = opened.getParameters();
            cameraParameters.setPreviewFormat(ImageFormat.NV21);
            opened.setParameters(cameraParameters);
            frameTransform = transformFor(parameters);
            previewTexture = new SurfaceTexture(0);
            opened.setPreviewTexture(previewTexture);
            opened.setPreviewCallback(this::onPreviewFrame);
            opened.startPreview();
        } catch (Exception e) {
            stopCamera();
            reportError(e);
        }
    }

    private synchronized void stopCamera() {
        Camera opened = camera;
        camera = null;
        if (opened != null) {
            try {
                opened.setPreviewCallback(null);
                opened.stopPreview();
            } finally {
                opened.release();
            }
        }
        if (previewTexture != null) {
            previewTexture.release();
            previewTexture = null;
        }
    }

    private void onPreviewFrame(byte[] data, Camera previewCamera) {
        if (data == null || previewCamera == null || callbacks.isEmpty()) return;
        Bitmap frame;
        try {
            Camera.Size size = previewCamera.getParameters().getPreviewSize();
            YuvImage yuv = new YuvImage(data, ImageFormat.NV21, size.width, size.height, null);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            if (!yuv.compressToJpeg(new Rect(0, 0, size.width, size.height), 90, jpeg)) return;
            byte[] bytes = jpeg.toByteArray();
            Bitmap raw = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (raw == null) return;
            Matrix transform;
            synchronized (this) {
                transform = frameTransform;
            }
            frame = Bitmap.createBitmap(raw, 0, 0, raw.getWidth(), raw.getHeight(), transform, true)
                    .copy(Bitmap.Config.ARGB_8888, true);
        } catch (RuntimeException e) {
            reportError(e);
            return;
        }
        MFEImage image = new MFEImage(frame);
        for (MFEAndroidCameraUpdateCallback callback : callbacks) {
            callback.onNewCameraFrame(image);
        }
    }

    @NonNull
    private Matrix transformFor(@NonNull MFEAndroidCameraParameters params) {
        return MFEAndroidCameraUtil.getCameraTransformMatrix(
                MFEAndroidCameraUtil.getCameraOrientation(params.isFrontCamera, displayRotationAngle, null));
    }

    private void reportError(@NonNull Throwable error) {
        ArrayList<Throwable> errors = new ArrayList<>();
        errors.add(error);
        for (MFEAndroidCameraUpdateCallback callback : callbacks) {
            callback.onProcessCameraFrameErrors(errors);
        }
    }

    private static int readDisplayRotation(@NonNull Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) return 0;
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: return 90;
            case Surface.ROTATION_180: return 180;
            case Surface.ROTATION_270: return 270;
            default: return 0;
        }
    }
}
