/*
 * Creates the camera implementation for a given Android context.
 */
package com.selverel.haircoloringmfecommon.camera;

import android.content.Context;

import androidx.annotation.NonNull;

public interface MFECameraFactory {
    @NonNull
    MFECamera createCamera(@NonNull Context context);
}
