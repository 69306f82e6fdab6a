package unnamed;

import android.graphics.RectF;

import androidx.annotation.NonNull;

/**
 * Implementations can return a size that changes whenever the bounds change.
 */
public interface CornerSizeProvider2 {

  /**
   * Gets a corner size using the provided bounds.
   */
  float getCornerSize(@NonNull RectF bounds);
}
