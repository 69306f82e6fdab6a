// Stand-in for the Selverel MFE SDK's common camera module (mfecommon), which no registry serves:
// told when the engine has applied camera parameters (the camera's own and the ones asked for).
package com.selverel.mfecommon.camera;

import android.hardware.Camera;

import androidx.annotation.Nullable;

@SuppressWarnings("deprecation")
public interface MFEAndroidCameraParametersCallback {
    void onCameraSetParameters(@Nullable Camera.Parameters currentParameters, @Nullable MFEAndroidCameraParameters targetParameters);
}
