// Stand-in for the Selverel MFE SDK's common camera module (mfecommon), which no registry serves:
// the camera settings the makeup engine opens its camera with (which camera, continuous autofocus).
package com.selverel.mfecommon.camera;

@SuppressWarnings("WeakerAccess")
public class MFEAndroidCameraParameters {
    public boolean isFrontCamera = true;
    public boolean isContinuousAutoFocusOn = false;
}
