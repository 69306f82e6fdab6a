/*
 * Blends two matrices by interpolating each of their nine values linearly, for use as an
 * animator's evaluator.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

public class MatrixEvaluator implements TypeEvaluator<Matrix> {
    public final float[] startValues = new float[9];
    public final float[] endValues = new float[9];
    public final Matrix result = new Matrix();

    @Override
    @NonNull
    public Matrix evaluate(float fraction, @NonNull Matrix startValue, @NonNull Matrix endValue) {
        startValue.getValues(startValues);
        endValue.getValues(endValues);
        for (int i = 0; i < 9; i++) {
            // endValues is overwritten in place with the blend; e.g. start 1, end 3, fraction 0.25
            // gives 1 + 0.25 * 2 = 1.5.
            endValues[i] = startValues[i] + fraction * (endValues[i] - startValues[i]);
        }
        result.setValues(endValues);

        // The same Matrix object comes back from every call, so a caller that keeps it must copy
        // it before the next evaluate.
        return result;
    }
}
