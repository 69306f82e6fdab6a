package unnamed;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;

import androidx.activity.BackEventCompat;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.view.animation.PathInterpolatorCompat;

/** Helps animate elements for back gesture completion. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class BackMotionHelper<V extends View> {

  @NonNull public final V view;
  @NonNull public final TimeInterpolator interpolator;
  /**
   * Null until setBackEvent or swapBackEvent is called, and again after consumeBackEvent or
   * onHandleBackInvoked.
   */
  @Nullable public BackEventCompat backEvent;

  public final int mediumDuration;
  public final int shortDuration;
  public final int fastDuration;

  /**
   * Theme values are read once here, so later theme changes do not affect this instance.
   */
  public BackMotionHelper(@NonNull V view) {
    this.view = view;

    Context context = view.getContext();
    this.interpolator =
        ThemeResolver.resolveThemeInterpolator(
            context,
            MotionAttrs.motionEasingStandardDecelerateInterpolator,
            PathInterpolatorCompat.create(0f, 0f, 0f, 1f));
    // Fallbacks in milliseconds, used when the theme lacks the attribute: 300, 150 and 100.
    this.mediumDuration =
        ThemeResolver.resolveThemeDuration(context, MotionAttrs.motionDurationMedium2, 300);
    this.shortDuration =
        ThemeResolver.resolveThemeDuration(context, MotionAttrs.motionDurationShort3, 150);
    this.fastDuration =
        ThemeResolver.resolveThemeDuration(context, MotionAttrs.motionDurationShort2, 100);
  }

  /**
   * Returns the {@link BackEventCompat} that this instance is using then sets it to {@code null}.
   */
  @Nullable
  public BackEventCompat consumeBackEvent() {
    BackEventCompat backEvent = this.backEvent;
    this.backEvent = null;
    return backEvent;
  }

  /** Sets the {@link BackEventCompat} for animation calculations. */
  public void setBackEvent(@NonNull BackEventCompat backEvent) {
    this.backEvent = backEvent;
  }

  /**
   * Sets a new {@link BackEventCompat} for this instance and returns the previously used event or
   * {@code null} if not used yet.
   */
  @Nullable
  public BackEventCompat swapBackEvent(@NonNull BackEventCompat backEvent) {
    BackEventCompat oldBackEvent = this.backEvent;
    this.backEvent = backEvent;
    return oldBackEvent;
  }

  /** Interpolates progress with the base interpolator for back motions. */
  public float interpolateProgress(float progress) {
    // Progress is expected in 0..1. With the fallback curve, an input of 0.5 yields more than 0.5.
    return interpolator.getInterpolation(progress);
  }

  /** Nulls the {@link BackEventCompat} that this instance is using and returns the old value. */
  @Nullable
  public BackEventCompat onHandleBackInvoked() {
    // Clears the event like consumeBackEvent, so a later gesture starts from null rather than a
    // stale event.
    BackEventCompat backEvent = this.backEvent;
    this.backEvent = null;
    return backEvent;
  }
}
