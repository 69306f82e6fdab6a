/*
 * Fades two optional views against each other while a ValueAnimator runs. Each frame, the animated
 * fraction is turned into a pair of alphas, the first applied to firstView and the second to
 * secondView. A null view is skipped, so one listener can drive a single view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  @Nullable
  public final View firstView;
  @Nullable
  public final View secondView;
  /**
   * Scratch buffer reused on every frame so that no array is allocated per update. Index 0 goes to
   * firstView and index 1 to secondView.
   */
  public final float[] alphas = new float[2];

  public AlphaUpdateListener(@Nullable View firstView, @Nullable View secondView) {
    this.firstView = firstView;
    this.secondView = secondView;
  }

  @Override
  public void onAnimationUpdate(@NonNull ValueAnimator animation) {
    // The animator must produce Float values, or this cast throws ClassCastException.
    AlphaUtils.calculateAlphas((Float) animation.getAnimatedValue(), alphas);
    if (firstView != null) {
      firstView.setAlpha(alphas[0]);
    }
    if (secondView != null) {
      secondView.setAlpha(alphas[1]);
    }
  }
}
