package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible

/**
 * Reveal in full mode: the floating view fades out while the message comes in, and leaves the
 * layout space it holds once it is fully transparent. hide() brings it back.
 */
class RevealFloatingListener(private val floating: View) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        floating.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        floating.visibility = View.GONE
    }
}

/**
 * Reveal of the whole message. At start the message is shown one full height ([messageViewHeight])
 * below its place and transparent, so nothing flashes during the start delays of its tracks. At
 * the end the animation mutex is released through [onEnd]; a cancelled reveal hides the message
 * again through [animator], so no half-revealed message stays on screen.
 */
class RevealEndListener(
    private val onEnd: () -> Unit,
    private val binding: AppbarDynamicMessageBinding,
    private val messageViewHeight: Int,
    private val animator: FloatingMessageAnimator
) : AnimatorListenerAdapter() {

    private var canceled = false

    override fun onAnimationStart(animation: Animator) {
        canceled = false
        binding.root.translationY = messageViewHeight.toFloat()
        binding.lyMessage.alpha = 0f
        binding.btnClose.alpha = 0f
        binding.root.visibility = View.VISIBLE
    }

    override fun onAnimationCancel(animation: Animator) {
        canceled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (canceled) {
            binding.root.translationY = 0f
            animator.hide()
        }
        // The mutex is released in both cases, or every later animation of the fragment waits.
        onEnd()
    }
}

/**
 * Mode change: the floating view must be visible for its alpha track to show, whichever way the
 * change goes.
 */
class TransitionListener(private val floating: View) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        floating.visibility = View.VISIBLE
    }
}

/**
 * Change to full mode: the floating view, faded out, leaves the screen when the change ends. A
 * change cancelled by a change back to mini mode leaves it visible.
 */
class FullTransitionListener(private val floating: View) : AnimatorListenerAdapter() {

    private var canceled = false

    override fun onAnimationStart(animation: Animator) {
        canceled = false
    }

    override fun onAnimationCancel(animation: Animator) {
        canceled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!canceled) floating.visibility = View.INVISIBLE
    }
}

/**
 * Mode change: both texts take part in the cross fade, so both are shown while it runs.
 */
class TransitionStartListener(private val binding: AppbarDynamicMessageBinding) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        binding.tvLargeMessage.isVisible = true
        binding.tvSmallMessage.isVisible = true
    }
}

/**
 * Mode change end: only the text of the new mode stays in the layout (as SceneParams.setup leaves
 * it), and the message width goes back to its constraints instead of the animated pixel width. A
 * cancelled change is left to the change that cancelled it.
 */
class TransitionEndListener(
    private val binding: AppbarDynamicMessageBinding,
    private val isTowardFull: Boolean
) : AnimatorListenerAdapter() {

    private var canceled = false

    override fun onAnimationStart(animation: Animator) {
        canceled = false
    }

    override fun onAnimationCancel(animation: Animator) {
        canceled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (canceled) return
        binding.tvLargeMessage.isVisible = isTowardFull
        binding.tvSmallMessage.isVisible = !isTowardFull
        binding.lyMessage.layoutParams = (binding.lyMessage.layoutParams as ViewGroup.MarginLayoutParams).apply {
            width = 0
        }
    }
}
