package unnamed;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.minolio.base.presentation.ssgtalk.view.TalkBaseFragment;

/**
 * Plays the transitions TransitionBuilder set up: the enter animation of the target view and, on
 * exit, the reverse (the view shrinks and fades out), after which the screen closes.
 */
public final class TransitionHelper {
    private static final float START_SCALE = 0.8f;

    private final TalkBaseFragment fragment;
    private final View target;
    private final long duration;
    private boolean exiting;

    TransitionHelper(TalkBaseFragment fragment, View target, long duration) {
        this.fragment = fragment;
        this.target = target;
        this.duration = duration;
    }

    void playEnter() {
        if (target == null) return;
        target.setAlpha(0f);
        target.setScaleX(START_SCALE);
        target.setScaleY(START_SCALE);
        target.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(duration)
                .setInterpolator(new DecelerateInterpolator()).start();
    }

    /** Plays the exit animation once, then closes the screen; without a view it closes at once. */
    public void startExitListening2() {
        if (exiting) return;
        exiting = true;
        if (target == null) {
            fragment.closeFragment();
            return;
        }
        target.animate().cancel();
        target.animate().alpha(0f).scaleX(START_SCALE).scaleY(START_SCALE).setDuration(duration)
                .setInterpolator(new DecelerateInterpolator())
                .withEndAction(fragment::closeFragment).start();
    }
}
