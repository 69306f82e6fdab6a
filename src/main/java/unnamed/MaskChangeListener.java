/*
 * Receives a non-null RectF each time a mask rectangle is reported as changed.
 */
package unnamed;

import android.graphics.RectF;

import androidx.annotation.NonNull;

public interface MaskChangeListener {
    void onMaskChanged(@NonNull RectF maskRect);
}
