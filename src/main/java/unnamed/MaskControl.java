/*
 * Contract for a mask rectangle: read or replace it, set or clear (null) a change listener, plus a
 * deprecated 0-to-1 horizontal fraction.
 */
package unnamed;

import android.graphics.RectF;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface MaskControl {

    @NonNull
    RectF getMaskRectF();

    void setMaskRectF(@NonNull RectF value);

    void setOnMaskChangedListener(@Nullable MaskChangeListener value);

    @Deprecated
    @FloatRange(from = 0, to = 1)
    float getMaskXPercentage();

    @Deprecated
    void setMaskXPercentage(@FloatRange(from = 0, to = 1) float percentage);
}
