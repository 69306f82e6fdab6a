/*
 * Reports whether the device runs API 33 or later; the annotation lets lint treat calls as version
 * checks.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.ChecksSdkIntAtLeast;

public final class SdkVersion {
    @ChecksSdkIntAtLeast(api = 33)
    public static boolean isApi33OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
