/*
 * Reads the system animator duration scale from global settings, and keeps a separate static scale
 * that tests can overwrite; no code here links the two.
 */
package unnamed;

import android.content.ContentResolver;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;

/**
 * A proxy for querying animator duration scale
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AnimatorScaleHelper {

    /**
     * Starts at 1, meaning unscaled durations, and is shared by all callers because it is static.
     */
    public static float durationScale = 1f;

    @VisibleForTesting
    public static void setDefaultSystemAnimatorDurationScale(float scale) {
        durationScale = scale;
    }

    public float getSystemAnimatorDurationScale(@NonNull ContentResolver cr) {
        // Returns 1 when the global setting is not defined or is not a valid float.
        return Settings.Global.getFloat(cr, "animator_duration_scale", 1f);
    }
}
