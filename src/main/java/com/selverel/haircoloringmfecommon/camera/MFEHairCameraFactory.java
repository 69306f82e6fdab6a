/*
 * Shared factory whose cameras are each built as MFEDeviceCamera with a maximum dimension of 640;
 * the supplied context is not used.
 */
package com.selverel.haircoloringmfecommon.camera;

import android.content.Context;

import androidx.annotation.NonNull;

public class MFEHairCameraFactory{
    private static int MAX_DIMENSION = 640;

    public static final MFECameraFactory instance = new MFECameraFactory() {
        @NonNull
        @Override
        public MFECamera createCamera(@NonNull Context context) {
            return new MFEDeviceCamera(MAX_DIMENSION);
        }
    };
}
