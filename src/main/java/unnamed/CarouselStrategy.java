package unnamed;

import android.content.Context;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

/** Base class for carousel layout strategies. */
public abstract class CarouselStrategy {

  public float smallItemSizeMin;

  public float smallItemSizeMax;

  public CarouselStrategy() {}

  @FloatRange(from = 0.0, to = 1.0)
  public static float unlerp(float position, float min, float max) {
    // Maps min to 0 and max to 1, for example min 10, max 20, position 15 gives 0.5. The result is
    // not clamped, and min equal to max divides by zero.
    return 1.0f - (position - max) / (min - max);
  }

  public static int[] doubleValues(int[] values) {
    // Returns a new array and leaves the input unchanged; large values overflow and wrap.
    final int[] newValues = new int[values.length];

    for (int i = 0; i < newValues.length; i++) {
      newValues[i] = 2 * values[i];
    }

    return newValues;
  }

  /** Creates the {@link com.google.android.material.carousel.b} for the given carousel. */
  public abstract com.google.android.material.carousel.b createLayout(
      @NonNull CarouselContainer helper, @NonNull View child);

  public void initDefaultSizes(Context context) {
    // Only values that are not positive are replaced, so sizes set beforehand are kept.
    smallItemSizeMin = smallItemSizeMin > 0.0f ? smallItemSizeMin
        : com.google.android.material.carousel.a.h(context);
    smallItemSizeMax = smallItemSizeMax > 0.0f ? smallItemSizeMax
        : com.google.android.material.carousel.a.g(context);
  }

  /**
   * Returns whether this strategy should enable scrolling within the carousel.
   */
  public boolean supportsScroll() {
    return true;
  }

  /** Returns whether keyline {@code index} is for an item that should be hidden. */
  public boolean isItemHidden(CarouselContainer helper, int index) {
    return false;
  }

  public float getSmallItemSizeMax() {
    return smallItemSizeMax;
  }

  public float getSmallItemSizeMin() {
    return smallItemSizeMin;
  }

  public void setSmallItemSizeMax(float smallItemSizeMax) {
    this.smallItemSizeMax = smallItemSizeMax;
  }

  public void setSmallItemSizeMin(float smallItemSizeMin) {
    this.smallItemSizeMin = smallItemSizeMin;
  }
}
