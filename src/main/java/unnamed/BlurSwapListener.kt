/*
 * At the start of a blur crossfade, raises the fading-in view above the other one. It then sets
 * the banner data's blurToggle to the opposite of the value captured at construction, not of its
 * current value.
 */
package unnamed

import android.animation.Animator
import com.facebook.drawee.view.SimpleDraweeView

class BlurSwapListener(
    private val foreground: SimpleDraweeView,
    private val background: SimpleDraweeView,
    private val transformer: BlurPageTransformer,
    private val blurToggle: Boolean,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        foreground.elevation = 1f
        background.elevation = 0f
        transformer.binding.root.tag.let { it as TBlurRollingBannerUiData }.blurToggle = !blurToggle
    }

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
