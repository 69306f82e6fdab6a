/*
 * Keeps one fixed corner size and clamps it against given bounds, so a corner never exceeds half
 * the shorter side of the rectangle.
 */
package unnamed;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.Arrays;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class AbsoluteCornerSize implements CornerSizeProvider2 {
    public final float cornerSize;

    public AbsoluteCornerSize(float cornerSize) {
        this.cornerSize = cornerSize;
    }

    @NonNull
    public static AbsoluteCornerSize createFromCornerSize(@NonNull CornerSizeProvider cornerSize) {
        // Takes a snapshot of the provider's current size, stored as a float, so later changes to
        // the provider are not seen.
        return new AbsoluteCornerSize(cornerSize.getCornerSize());
    }

    @Override
    public float getCornerSize(@NonNull RectF bounds) {
        // Example: a size of 20 on bounds 30 by 100 gives min(20, 15) = 15.
        return Math.min(this.cornerSize, maxCornerSize(bounds));
    }

    public static float maxCornerSize(@NonNull RectF rect) {
        return Math.min(rect.width() / 2.0f, rect.height() / 2.0f);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AbsoluteCornerSize)) {
            return false;
        }
        AbsoluteCornerSize that = (AbsoluteCornerSize) o;
        // Equality depends only on the stored float value.
        return this.cornerSize == that.cornerSize;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.cornerSize)});
    }
}
