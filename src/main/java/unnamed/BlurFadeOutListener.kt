/*
 * Hides a Drawee view by setting its alpha to zero when the animation it listens to ends; the
 * start, cancel and repeat callbacks do nothing.
 */
package unnamed

import android.animation.Animator
import com.facebook.drawee.view.SimpleDraweeView

class BlurFadeOutListener(
    private val view: SimpleDraweeView,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        view.alpha = 0f
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
