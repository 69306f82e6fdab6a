// Stand-in for the Selverel MFE hair-colouring SDK's common camera module (haircoloringmfecommon),
// which no registry serves: the camera settings the hair view opens its camera with (which camera,
// and the rotation asked for on top of the device's own).
package com.selverel.haircoloringmfecommon.camera;

@SuppressWarnings("WeakerAccess")
public class MFEAndroidCameraParameters {
    public enum CameraRotation { ROTATE_0, ROTATE_90, ROTATE_180, ROTATE_270 }

    public boolean isFrontCamera = true;
}
