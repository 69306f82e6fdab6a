// Stand-in for the Selverel MFE SDK's common camera module (mfecommon), which no registry serves:
// told when the engine's camera could not be started.
package com.selverel.mfecommon.camera;

import androidx.annotation.Nullable;

public interface MFEAndroidCameraErrorCallback {
    void onCameraFailedToStart(@Nullable String errorMsg, @Nullable Throwable exception);
}
