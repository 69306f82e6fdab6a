// Stand-in for the Selverel MFE hair-colouring SDK's common utilities (haircoloringmfecommon), which
// no registry serves: one camera frame handed to the hair view, upright and mirrored as displayed.
package com.selverel.haircoloringmfecommon.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

@SuppressWarnings("WeakerAccess")
public class MFEImage {
    @NonNull private final Bitmap bitmap;

    public MFEImage(@NonNull Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @NonNull
    public Bitmap getBitmap() {
        return bitmap;
    }
}
