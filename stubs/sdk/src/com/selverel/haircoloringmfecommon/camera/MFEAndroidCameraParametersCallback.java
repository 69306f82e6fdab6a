// Stand-in for the Selverel MFE hair-colouring SDK's common camera module (haircoloringmfecommon),
// which no registry serves: told when the camera has applied parameters (its own and the ones asked for).
package com.selverel.haircoloringmfecommon.camera;

import android.hardware.Camera;

import androidx.annotation.Nullable;

@SuppressWarnings("deprecation")
public interface MFEAndroidCameraParametersCallback {
    void onCameraSetParameters(@Nullable Camera.Parameters currentParameters, @Nullable MFEAndroidCameraParameters targetParameters);
}
