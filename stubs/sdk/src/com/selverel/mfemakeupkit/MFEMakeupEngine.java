// Stand-in for the Selverel MFE makeup SDK (mfemakeupkit), which no registry serves. The real engine
// tracks faces and paints the makeup look on camera frames or a photo; this stand-in holds the look
// and parameters it is given, hands camera frames and photos through unchanged (no makeup drawn) and
// reports that no face was found wherever a tracking result is asked for.
package com.selverel.mfemakeupkit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selverel.mfecommon.camera.MFEAndroidCameraErrorCallback;
import com.selverel.mfecommon.camera.MFEAndroidCameraParameters;
import com.selverel.mfecommon.camera.MFEAndroidCameraParametersCallback;
import com.selverel.mfemakeupkit.data.MFEMakeupRenderingParameters;
import com.selverel.mfemakeupkit.data.MFETrackingData;
import com.selverel.mfemakeupkit.effects.MFEMakeupLook;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Executor;

@SuppressWarnings({"deprecation", "WeakerAccess"})
public class MFEMakeupEngine {

    /** Region whose face-tracking resources the engine uses. */
    public enum Region { US }

    /** How bad a reported engine error is (the stand-in does no native work and reports none). */
    public enum ErrorSeverity { }

    /** Kind of a reported engine error (the stand-in does no native work and reports none). */
    public enum ErrorType { }

    public interface MFEMakeupEngineImageProcessedCallback {
        void onMFEMakeupFinishedProcessingImage(@Nullable MFETrackingData trackingData);
    }

    public interface MFEMakeupEngineErrorCallback {
        void onMakeupEngineError(@NonNull ErrorSeverity severity, @NonNull ErrorType type, @NonNull ArrayList<Throwable> errors);
    }

    /** Gets the camera (or photo) frame and the frame with the makeup on it; null when there is no frame. */
    public interface CaptureCompletionHandler {
        void onCaptured(@Nullable Bitmap cameraOutput, @Nullable Bitmap modelOverlayOutput);
    }

    /** Gets the tracking result of a photo. */
    public interface PhotoTrackingCallback {
        void onPhotoTracked(@NonNull MFETrackingData trackingData);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Region region;
    @Nullable private final MFEMakeupEngineErrorCallback errorCallback;
    @Nullable private MFEAndroidCameraErrorCallback cameraErrorCallback;
    @Nullable private MFEAndroidCameraParametersCallback cameraParametersCallback;
    @Nullable private MFEMakeupEngineImageProcessedCallback cameraFeedCallback;
    @Nullable private Runnable frameListener;

    @NonNull private MFEAndroidCameraParameters cameraParameters = new MFEAndroidCameraParameters();
    @Nullable private MFEMakeupRenderingParameters renderingParameters;
    @Nullable private MFEMakeupLook makeupLook;

    @Nullable private Camera camera;
    @Nullable private SurfaceTexture previewTexture;
    private boolean runningWithCamera;
    private boolean paused;
    @Nullable private Bitmap currentFrame;

    public MFEMakeupEngine(@Nullable Context context, @NonNull Region region, @Nullable MFEMakeupEngineErrorCallback errorCallback) {
        this.region = region;
        this.errorCallback = errorCallback;
    }

    /** The stand-in has no tracking models to load; onLoaded (if any) runs on the main thread. */
    public void loadResources(@Nullable Context context, @Nullable Runnable onLoaded) {
        if (onLoaded != null) mainHandler.post(onLoaded);
    }

    public void setMakeupRenderingParameters(@Nullable MFEMakeupRenderingParameters parameters) {
        renderingParameters = parameters;
    }

    public void setMakeupLook(@NonNull MFEMakeupLook look) {
        makeupLook = look;
        notifyFrame();
    }

    public void clearMakeupLook() {
        makeupLook = null;
        notifyFrame();
    }

    public void setCameraErrorCallback(@Nullable MFEAndroidCameraErrorCallback callback) {
        cameraErrorCallback = callback;
    }

    public void setCameraParametersCallback(@Nullable MFEAndroidCameraParametersCallback callback) {
        cameraParametersCallback = callback;
    }

    public void setImageProcessedCallbackForCameraFeed(@Nullable MFEMakeupEngineImageProcessedCallback callback) {
        cameraFeedCallback = callback;
    }

    /** Called (on the main thread) whenever the frame to show changed; used by the makeup views. */
    public void setFrameListener(@Nullable Runnable listener) {
        frameListener = listener;
    }

    /** The frame to show: the last camera frame or the photo, unchanged. */
    @Nullable
    public synchronized Bitmap getCurrentFrame() {
        return currentFrame;
    }

    /** Keeps the parameters and, while the camera runs, reopens it with them. */
    public void setCameraParameters(@Nullable Context context, @NonNull MFEAndroidCameraParameters parameters) {
        cameraParameters = parameters;
        if (runningWithCamera) {
            stopCamera();
            openCamera();
        }
    }

    public void startRunningWithCamera(@Nullable Context context) {
        runningWithCamera = true;
        paused = false;
        stopCamera();
        openCamera();
    }

    /**
     * Shows the photo (unchanged) and reports its tracking result: no face found. The result goes
     * through callbackExecutor, or the main thread when it is null.
     */
    public void startRunningWithPhoto(@NonNull Bitmap photo, boolean isMirrored, @Nullable Executor callbackExecutor,
                                      @NonNull PhotoTrackingCallback callback) {
        runningWithCamera = false;
        stopCamera();
        Bitmap frame = photo;
        if (isMirrored) {
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            matrix.preScale(-1f, 1f);
            frame = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, false);
        }
        setCurrentFrame(frame);
        final MFETrackingData trackingData = new MFETrackingData();
        Runnable deliver = () -> callback.onPhotoTracked(trackingData);
        if (callbackExecutor != null) callbackExecutor.execute(deliver);
        else mainHandler.post(deliver);
    }

    /** Hands the current frame twice (camera output and makeup output are the same without makeup). */
    public void captureOutputWithCompletionHandler(@NonNull CaptureCompletionHandler handler) {
        Bitmap frame = getCurrentFrame();
        if (frame == null || frame.isRecycled()) {
            handler.onCaptured(null, null);
            return;
        }
        Bitmap.Config config = frame.getConfig() != null ? frame.getConfig() : Bitmap.Config.ARGB_8888;
        handler.onCaptured(frame.copy(config, false), frame.copy(config, false));
    }

    public void onPause() {
        paused = true;
        stopCamera();
    }

    public void onResume(@Nullable Context context) {
        paused = false;
        if (runningWithCamera) openCamera();
    }

    public void close() {
        runningWithCamera = false;
        stopCamera();
        frameListener = null;
        synchronized (this) {
            currentFrame = null;
        }
    }

    private void openCamera() {
        if (paused || camera != null) return;
        int facing = cameraParameters.isFrontCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        try {
            int cameraId = -1;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == facing) {
                    cameraId = i;
                    break;
                }
            }
            if (cameraId < 0) {
                reportCameraError("No camera facing " + (cameraParameters.isFrontCamera ? "front" : "back"), null);
                return;
            }
            Camera opened = Camera.open(cameraId);
            if (opened == null) {
                reportCameraError("Camera " + cameraId + " could not be opened", null);
                return;
            }
            camera = opened;
            Camera.Parameters parameters = opened.getParameters();
            if (cameraParameters.isContinuousAutoFocusOn
                    && parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            parameters.setPreviewFormat(ImageFormat.NV21);
            opened.setParameters(parameters);
            if (cameraParametersCallback != null) {
                cameraParametersCallback.onCameraSetParameters(opened.getParameters(), cameraParameters);
            }
            previewTexture = new SurfaceTexture(0);
            opened.setPreviewTexture(previewTexture);
            opened.setPreviewCallback(this::onPreviewFrame);
            opened.startPreview();
        } catch (IOException | RuntimeException e) {
            stopCamera();
            reportCameraError(e.getMessage(), e);
        }
    }

    private void onPreviewFrame(byte[] data, Camera previewCamera) {
        if (data == null || previewCamera == null) return;
        Camera.Size size = previewCamera.getParameters().getPreviewSize();
        YuvImage yuv = new YuvImage(data, ImageFormat.NV21, size.width, size.height, null);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        if (!yuv.compressToJpeg(new Rect(0, 0, size.width, size.height), 90, jpeg)) return;
        byte[] bytes = jpeg.toByteArray();
        setCurrentFrame(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        if (cameraFeedCallback != null) {
            cameraFeedCallback.onMFEMakeupFinishedProcessingImage(new MFETrackingData());
        }
    }

    private void stopCamera() {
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

    private void reportCameraError(@Nullable String message, @Nullable Throwable exception) {
        if (cameraErrorCallback != null) cameraErrorCallback.onCameraFailedToStart(message, exception);
    }

    private void setCurrentFrame(@Nullable Bitmap frame) {
        synchronized (this) {
            currentFrame = frame;
        }
        notifyFrame();
    }

    private void notifyFrame() {
        Runnable listener = frameListener;
        if (listener == null) return;
        if (Looper.myLooper() == Looper.getMainLooper()) listener.run();
        else mainHandler.post(listener);
    }
}
