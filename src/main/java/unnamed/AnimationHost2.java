package unnamed;

import android.animation.AnimatorSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A screen that animates its own entry and exit: which views move, how long, and from and to
 * which side ("LEFT", "RIGHT", "TOP" or "BOTTOM"). The enter animation takes its turn from the
 * mutex, so work waiting on the same mutex runs after it.
 */
public interface AnimationHost2 {
    void onCreateEnterAnimation(@NonNull AnimationMutex mutex);

    @Nullable
    AnimatorSet onCreateExitAnimation();

    @Nullable
    View getAnimatableContentView();

    @Nullable
    View getAnimatableDimLayer();

    long getAnimationDuration();

    @NonNull
    String getEnterAnimationDirection();

    @NonNull
    String getExitAnimationDirection();
}
