// Stand-in for the Selverel MFE hair-colouring SDK's common camera module (haircoloringmfecommon),
// which no registry serves: the device camera (android.hardware.Camera) streaming its preview into an
// external GL texture of the caller's context, the preview size capped at maxDimension; it also takes
// still pictures. GL objects of a stopped camera are queued for the GL thread to delete.
package com.selverel.haircoloringmfecommon.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;

@SuppressWarnings("deprecation")
class MFEDeviceCamera implements MFECamera {
    private final int maxDimension;
    private final ArrayDeque<GLObjectToDelete> glObjectsToDelete = new ArrayDeque<>();
    @Nullable private Camera camera;
    @Nullable private SurfaceTexture surfaceTexture;
    private int textureId = 0;
    private int previewWidth = 0;
    private int previewHeight = 0;
    private boolean isFrontCamera = true;
    private int displayRotationAngle = 0;

    MFEDeviceCamera(int maxDimension) {
        this.maxDimension = maxDimension;
    }

    @NonNull
    @Override
    public synchronized StartStatus start(@NonNull StartParams startParams) {
        StartStatus status = new StartStatus();
        if (!startParams.isEGLSetupSuccessful) {
            status.errorMessage = "EGL is not set up";
            return status;
        }
        stop();
        MFEAndroidCameraParameters params = startParams.cameraParametersAccordingToUser != null
                ? startParams.cameraParametersAccordingToUser : new MFEAndroidCameraParameters();
        isFrontCamera = params.isFrontCamera;
        Integer cameraId = MFEAndroidCameraUtil.getCameraId(isFrontCamera);
        if (cameraId == null) {
            status.errorMessage = "No " + (isFrontCamera ? "front" : "back") + " camera";
            return status;
        }
        try {
            Camera opened = Camera.open(cameraId);
            camera = opened;
            Camera.Parameters parameters = opened.getParameters();
            Camera.Size size = MFEAndroidCameraUtil.getOptimalPreviewSize(maxDimension, maxDimension * 3 / 4, maxDimension, parameters);
            if (size != null) parameters.setPreviewSize(size.width, size.height);
            opened.setParameters(parameters);
            if (startParams.parametersCallback != null) {
                startParams.parametersCallback.onCameraSetParameters(opened.getParameters(), params);
            }
            Camera.Size previewSize = opened.getParameters().getPreviewSize();
            previewWidth = previewSize.width;
            previewHeight = previewSize.height;

            int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            textureId = textures[0];
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            surfaceTexture = new SurfaceTexture(textureId);
            surfaceTexture.setOnFrameAvailableListener(startParams.onFrameAvailableListener);
            opened.setPreviewTexture(surfaceTexture);
            opened.startPreview();
            status.hasStarted = true;
        } catch (Exception e) {
            stop();
            status.errorMessage = e.getMessage();
            status.errorCause = e;
        }
        return status;
    }

    @Override
    public synchronized TextureParams updateTexture() {
        TextureParams params = new TextureParams();
        if (surfaceTexture == null || camera == null) return params;
        surfaceTexture.updateTexImage();
        params.textureId = textureId;
        boolean sideways = displayRotationAngle % 180 == 0;
        params.width = sideways ? previewHeight : previewWidth;
        params.height = sideways ? previewWidth : previewHeight;
        params.transformMatrix = MFEAndroidCameraUtil.getCameraTransformMatrix(orientation());
        return params;
    }

    @Override
    public synchronized void stop() {
        Camera opened = camera;
        camera = null;
        if (opened != null) {
            try {
                opened.stopPreview();
            } finally {
                opened.release();
            }
        }
        if (surfaceTexture != null || textureId != 0) {
            GLObjectToDelete toDelete = new GLObjectToDelete();
            toDelete.textureId = textureId;
            toDelete.surfaceTexture = surfaceTexture;
            glObjectsToDelete.add(toDelete);
            surfaceTexture = null;
            textureId = 0;
        }
    }

    @Override
    public synchronized void close() {
        stop();
    }

    @NonNull
    @Override
    public synchronized TakePictureStatus takePicture(boolean takeAtFullResolution, @NonNull TakePictureCallback callback) {
        TakePictureStatus status = new TakePictureStatus();
        Camera opened = camera;
        if (opened == null) {
            status.error = new IllegalStateException("Camera is not started");
            return status;
        }
        try {
            if (takeAtFullResolution) {
                Camera.Parameters parameters = opened.getParameters();
                Camera.Size largest = null;
                for (Camera.Size size : parameters.getSupportedPictureSizes()) {
                    if (largest == null || size.width * size.height > largest.width * largest.height) largest = size;
                }
                if (largest != null) parameters.setPictureSize(largest.width, largest.height);
                opened.setParameters(parameters);
            }
            callback.onSetCameraParameters(opened.getParameters());
            final MFEAndroidCameraOrientation orientation = orientation();
            opened.takePicture(null, null, (data, pictureCamera) -> {
                Bitmap picture = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                callback.onPictureTaken(picture, orientation);
            });
            status.success = true;
        } catch (RuntimeException e) {
            status.error = e;
        }
        return status;
    }

    @Override
    public boolean isCameraPermissionRequired() {
        return true;
    }

    /** Taking a picture stops the preview; this starts it again. */
    @Override
    public synchronized void resumeCameraFromTakePicture() {
        if (camera != null) camera.startPreview();
    }

    @Override
    public synchronized GLObjectToDelete removeGLObjectToBeDeleted() {
        return glObjectsToDelete.poll();
    }

    @Override
    public synchronized void onConfigurationChanged(@NonNull Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager == null ? Surface.ROTATION_0 : windowManager.getDefaultDisplay().getRotation();
        displayRotationAngle = rotation * 90;
    }

    @NonNull
    private MFEAndroidCameraOrientation orientation() {
        return MFEAndroidCameraUtil.getCameraOrientation(isFrontCamera, displayRotationAngle, null);
    }
}
