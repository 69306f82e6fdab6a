package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * An interface for listening to {@link S} touch interactions.
 *
 * @param <S> The {@link S} that is being interacted
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface SliderTouchListener<S> {

  /**
   * Called as touch tracking on the slider starts.
   */
  void onStartTrackingTouch(@NonNull S slider);

  /**
   * Called as touch tracking on the slider stops.
   */
  void onStopTrackingTouch(@NonNull S slider);
}
