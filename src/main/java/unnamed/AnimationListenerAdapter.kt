/*
 * Implements both the view-animation and animator listener interfaces with empty callbacks, so a
 * subclass can override only the events it needs and hand one object to either animation system.
 */
package unnamed

import android.animation.Animator
import android.view.animation.Animation
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
open class AnimationListenerAdapter : Animation.AnimationListener, Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationStart(animation: Animation) {}
}
