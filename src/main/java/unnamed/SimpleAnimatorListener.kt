package unnamed

import android.animation.AnimatorListenerAdapter

/**
 * An animator listener whose callbacks all do nothing, so a subclass overrides only the ones it
 * needs (mostly onAnimationEnd).
 */
abstract class SimpleAnimatorListener : AnimatorListenerAdapter()
