/*
 * Contract for a camera source whose preview frames arrive through a GL texture. start takes
 * StartParams and reports the outcome in a StartStatus. updateTexture returns the texture id, size
 * and transform in a TextureParams. takePicture reports through a TakePictureCallback, and GL
 * objects for disposal are handed back by removeGLObjectToBeDeleted. The nested holder classes
 * expose package-private fields that the implementation fills.
 */
package com.selverel.haircoloringmfecommon.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import androidx.annotation.NonNull;

interface MFECamera {

    void close();

    @NonNull
    StartStatus start(@NonNull StartParams startParams);

    TextureParams updateTexture();

    void stop();

    @NonNull
    TakePictureStatus takePicture(boolean takeAtFullResolution, @NonNull TakePictureCallback callback);

    boolean isCameraPermissionRequired();

    void resumeCameraFromTakePicture();

    GLObjectToDelete removeGLObjectToBeDeleted();

    void onConfigurationChanged(@NonNull Context context);

    final class GLObjectToDelete {
        int textureId;
        SurfaceTexture surfaceTexture;
    }

    class TakePictureStatus {
        boolean success;
        Throwable error;
    }

    interface TakePictureCallback {
        void onSetCameraParameters(@NonNull Camera.Parameters parameters);
        void onPictureTaken(Bitmap picture, @NonNull MFEAndroidCameraOrientation cameraOrientation);
    }

    final class TextureParams{
        int textureId;
        int width;
        int height;

        /**
         * Starts as the identity matrix, so the field is non-null even before an implementation
         * sets it.
         */
        @NonNull
        Matrix transformMatrix = new Matrix();


        /**
         * A texture id of 0 means no GL texture, and both dimensions must be positive for the
         * texture to count as usable.
         */
        public boolean isValid() {
            return textureId != 0 && width > 0 && height > 0;
        }
    }

    final class StartStatus {
        /**
         * Stays false unless the implementation sets it, so a status left untouched reads as not
         * started.
         */
        boolean hasStarted = false;
        String errorMessage;
        Throwable errorCause;
    }

    final class StartParams {
        SurfaceTexture.OnFrameAvailableListener onFrameAvailableListener;
        MFEAndroidCameraParametersCallback parametersCallback;
        boolean isEGLSetupSuccessful;
        MFEAndroidCameraParameters cameraParametersAccordingToUser;
    }
}
