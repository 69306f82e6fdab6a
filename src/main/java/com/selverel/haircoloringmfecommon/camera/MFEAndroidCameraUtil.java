/*
 * Static helpers that adapt the android.hardware.Camera API to this module's orientation constants
 * and preview sizes, and keep no state. getCameraOrientation uses getCameraId to find the first
 * camera facing the requested way. It combines that camera's sensor angle with the display
 * rotation and an extra user rotation, then reduces the sum to an orientation constant.
 * getCameraTransformMatrix turns such a constant into a mirror-and-rotate Matrix.
 * getOptimalPreviewSize caps the requested preview at a maximum dimension and picks the supported
 * size with the lowest mismatch score.
 */
package com.selverel.haircoloringmfecommon.camera;

import android.graphics.Matrix;
import android.hardware.Camera;

import java.util.List;

public class MFEAndroidCameraUtil {
    /**
     * Scans camera indices in order and returns the first whose facing matches, or null when none
     * does, for example when the front camera is requested on a device that only has a back
     * camera.
     */
    public static Integer getCameraId(boolean isCameraFacingFront) {
        Integer webcamId = null;
        int cameraCount = Camera.getNumberOfCameras();
        // A single CameraInfo is reused for every index, because getCameraInfo fills the passed
        // object in place.
        Camera.CameraInfo camInfo = new Camera.CameraInfo();

        int facingFront = Camera.CameraInfo.CAMERA_FACING_FRONT;
        int facingBack = Camera.CameraInfo.CAMERA_FACING_BACK;
        for (int camIdIndex = 0; camIdIndex < cameraCount; camIdIndex++) {
            Camera.getCameraInfo(camIdIndex, camInfo);
            if (camInfo.facing == (isCameraFacingFront ? facingFront : facingBack)) {
                webcamId = camIdIndex;
                break;
            }
        }
        return webcamId;
    }

    /**
     * The default set here (ROTATE270_FLIP for front, ROTATE0_NOFLIP for back) is returned
     * unchanged when no matching camera exists, and is restored if any call below throws.
     */
    public static MFEAndroidCameraOrientation getCameraOrientation(boolean isCameraFacingFront, int displayRotationAngle, MFEAndroidCameraParameters.CameraRotation rotation) {
        MFEAndroidCameraOrientation orientation = isCameraFacingFront ? MFEAndroidCameraOrientation.ROTATE270_FLIP : MFEAndroidCameraOrientation.ROTATE0_NOFLIP;
        // A null rotation is treated as ROTATE_0, since a switch on a null enum would throw
        // NullPointerException.
        rotation = rotation == null ? MFEAndroidCameraParameters.CameraRotation.ROTATE_0 : rotation;
        try {
            Integer camId = getCameraId(isCameraFacingFront);
            if (camId == null) {
                return orientation;
            }
            Camera.CameraInfo camInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(camId, camInfo);

            // The front camera adds the sensor angle to the display angle, and the back camera
            // subtracts it from 360 first. For example, a back sensor at 90 with display 0 gives
            // (360-90+0)%360 = 270, and a front sensor at 270 with display 90 gives 360%360 = 0.
            int angle = camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ?
                    (camInfo.orientation + displayRotationAngle) % 360 :
                    (360 - camInfo.orientation + displayRotationAngle) % 360;
            // Mirror the image
            if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // The user rotation is added modulo 360, so 270 plus ROTATE_90 wraps to 0.
                switch (rotation) {
                    case ROTATE_0:
                        break;
                    case ROTATE_90:
                        angle = (angle + 90) % 360;
                        break;
                    case ROTATE_180:
                        angle = (angle + 180) % 360;
                        break;
                    case ROTATE_270:
                        angle = (angle + 270) % 360;
                        break;
                }

                // Only exact multiples of 90 map to their matching constant; any other display
                // angle falls to ROTATE270_FLIP, the same value as the front default.
                switch (angle) {
                    case 0:
                        orientation = MFEAndroidCameraOrientation.ROTATE0_FLIP;
                        break;
                    case 90:
                        orientation = MFEAndroidCameraOrientation.ROTATE90_FLIP;
                        break;
                    case 180:
                        orientation = MFEAndroidCameraOrientation.ROTATE180_FLIP;
                        break;
                    case 270:
                        orientation = MFEAndroidCameraOrientation.ROTATE270_FLIP;
                        break;
                    default:
                        orientation = MFEAndroidCameraOrientation.ROTATE270_FLIP;
                        break;
                }
            } else {
                // Applies the same user-rotation offset as the front branch.
                switch (rotation) {
                    case ROTATE_0:
                        break;
                    case ROTATE_90:
                        angle = (angle + 90) % 360;
                        break;
                    case ROTATE_180:
                        angle = (angle + 180) % 360;
                        break;
                    case ROTATE_270:
                        angle = (angle + 270) % 360;
                        break;
                }

                // An angle that is not 0, 90, 180 or 270 falls back to ROTATE0_NOFLIP, matching
                // the back default.
                switch (angle) {
                    case 0:
                        orientation = MFEAndroidCameraOrientation.ROTATE0_NOFLIP;
                        break;
                    case 90:
                        orientation = MFEAndroidCameraOrientation.ROTATE90_NOFLIP;
                        break;
                    case 180:
                        orientation = MFEAndroidCameraOrientation.ROTATE180_NOFLIP;
                        break;
                    case 270:
                        orientation = MFEAndroidCameraOrientation.ROTATE270_NOFLIP;
                        break;
                    default:
                        orientation = MFEAndroidCameraOrientation.ROTATE0_NOFLIP;
                        break;
                }
            }
        } catch (Exception ex) {
            // Any exception from the camera queries yields the same facing-based default as the
            // no-camera case.
            orientation = isCameraFacingFront ? MFEAndroidCameraOrientation.ROTATE270_FLIP : MFEAndroidCameraOrientation.ROTATE0_NOFLIP;
        }
        return orientation;
    }

    /**
     * A null orientation becomes ROTATE0_NOFLIP, which has no case below and so leaves the
     * identity matrix.
     */
    public static Matrix getCameraTransformMatrix(MFEAndroidCameraOrientation cameraOrientation){
        if(cameraOrientation == null){
            cameraOrientation = MFEAndroidCameraOrientation.ROTATE0_NOFLIP;
        }

        Matrix transformMatrix = new Matrix();
        switch (cameraOrientation){
            case ROTATE0_FLIP:
                // In the FLIP cases the horizontal mirror is posted first, so it is applied before
                // the rotation; each rotation uses the negated angle of the constant's name.
                transformMatrix.postScale(-1, 1);
                break;
            case ROTATE90_NOFLIP:
                transformMatrix.postRotate(-90);
                break;
            case ROTATE90_FLIP:
                transformMatrix.postScale(-1, 1);
                transformMatrix.postRotate(-90);
                break;
            case ROTATE180_NOFLIP:
                transformMatrix.postRotate(-180);
                break;
            case ROTATE180_FLIP:
                transformMatrix.postScale(-1, 1);
                transformMatrix.postRotate(-180);
                break;
            case ROTATE270_NOFLIP:
                transformMatrix.postRotate(-270);
                break;
            case ROTATE270_FLIP:
                transformMatrix.postScale(-1, 1);
                transformMatrix.postRotate(-270);
                break;
        }
        return  transformMatrix;
    }


    /**
     * Returns null when params is null, when it lists no sizes, or when every listed size is
     * skipped.
     */
    public static Camera.Size getOptimalPreviewSize(int previewWidth, int previewHeight, int maxDimension, Camera.Parameters params) {
        boolean isInvalid = previewWidth <= 0 || previewHeight <= 0;

        // don't use too much memory or processing capacity
        if (maxDimension > 0 && !isInvalid) {
            if (previewWidth > previewHeight) {
                if (previewWidth > maxDimension) {
                    previewHeight = (int) ((((float) previewHeight) / previewWidth) * maxDimension);
                    previewWidth = maxDimension;
                }
            } else {
                if (previewHeight > maxDimension) {
                    previewWidth = (int) ((((float) previewWidth) / previewHeight) * maxDimension);
                    previewHeight = maxDimension;
                }
            }
        }
        // Math.max guards against division by zero when the requested height is not positive.
        double targetRatio = ((double) previewWidth) / Math.max(1, previewHeight);
        Camera.Size optimalSize = null;

        // Try to find a size match aspect ratio and size which best matches the preview
        if (params != null) {
            List<Camera.Size> validCamSizes = params.getSupportedPreviewSizes();
            if(validCamSizes != null) {
                double minDiff = Double.MAX_VALUE;
                for (Camera.Size size : validCamSizes) {
                    if(size == null || size.width <= 0 || size.height <= 0){
                        continue;
                    }
                    double ratio = (double) size.width / size.height;
                    // A lower score is better: it sums the relative error in ratio, width and
                    // height. With a target of 640x360, a size of 640x360 scores 0, while 640x480
                    // scores about 0.25+0+0.333 = 0.583. When the request is invalid the score is
                    // 1/area, so the largest size wins.
                    double diff = isInvalid ? (1 / ((double) (size.width * size.height))) : Math.abs(ratio - targetRatio) / targetRatio + Math.abs((size.width - previewWidth) / (double) previewWidth) + Math.abs((size.height - previewHeight) / (double) previewHeight);
                    // Sizes whose width or height is not a multiple of 4 are skipped, even though
                    // their score has already been computed.
                    if (size.width % 4 != 0 || size.height % 4 != 0) {
                        continue;
                    }
                    // Only a strictly lower score replaces the current pick, so on a tie the size
                    // listed earlier is kept.
                    if (diff < minDiff) {
                        optimalSize = size;
                        minDiff = diff;
                    }
                }
            }
        }
        return optimalSize;
    }
}
