package unnamed;

import android.os.Bundle;
import android.view.View;

import com.minolio.base.presentation.ssgtalk.view.TalkBaseFragment;

/**
 * Sets up the enter transition of a talk photo screen: the target view grows and fades in over
 * the duration. start2 runs it (not when the screen is restored from a saved state, which shows
 * the view as it is) and returns the helper that plays the exit transition.
 */
public final class TransitionBuilder {
    private final TalkBaseFragment fragment;
    private long duration = 300L;
    private View target;

    private TransitionBuilder(TalkBaseFragment fragment) {
        this.fragment = fragment;
    }

    public static TransitionBuilder with(TalkBaseFragment fragment) {
        return new TransitionBuilder(fragment);
    }

    /** Length of the enter and exit animations, in milliseconds. */
    public TransitionBuilder duration(long durationMs) {
        this.duration = durationMs;
        return this;
    }

    /** The view that appears and, on exit, disappears. */
    public TransitionBuilder to(View target) {
        this.target = target;
        return this;
    }

    public TransitionHelper start2(Bundle savedState) {
        TransitionHelper helper = new TransitionHelper(fragment, target, duration);
        if (savedState == null) {
            helper.playEnter();
        }
        return helper;
    }
}
