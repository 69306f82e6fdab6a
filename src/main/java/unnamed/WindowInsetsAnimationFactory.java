/*
 * Static wrapper so callers create insets animations through one method.
 */
package unnamed;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

/**
 * Creates {@link WindowInsetsAnimation} instances.
 */
public final class WindowInsetsAnimationFactory {

    /**
     * Passes the arguments straight to the platform constructor. typeMask takes WindowInsets.Type
     * bits, and durationMillis is in milliseconds.
     */
    public static WindowInsetsAnimation create(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }
}
