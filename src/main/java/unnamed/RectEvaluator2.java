/*
 * Interpolates two Rects for property animations by moving each edge linearly by fraction. The
 * result is written into the single Rect given at construction, and that same instance is
 * returned, so each evaluate call overwrites the previous result.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class RectEvaluator2 implements TypeEvaluator<Rect> {
    public final Rect reusableRect;

    public RectEvaluator2(@NonNull Rect reusableRect) {
        this.reusableRect = reusableRect;
    }

    @Override
    public Rect evaluate(float fraction, @NonNull Rect startValue, @NonNull Rect endValue) {
        // The cast truncates toward zero. For example, left going from 10 to 15 at fraction 0.3
        // gives 10 + (int)(5 × 0.3) = 10 + (int)1.5 = 11.
        int left = startValue.left + ((int)((float)(endValue.left - startValue.left) * fraction));
        int top = startValue.top + ((int)((float)(endValue.top - startValue.top) * fraction));
        int right = startValue.right + ((int)((float)(endValue.right - startValue.right) * fraction));
        int bottom = startValue.bottom + ((int)((float)(endValue.bottom - startValue.bottom) * fraction));
        // A caller that must keep a frame's value has to copy it before the next evaluate call.
        this.reusableRect.set(left, top, right, bottom);
        return this.reusableRect;
    }
}
