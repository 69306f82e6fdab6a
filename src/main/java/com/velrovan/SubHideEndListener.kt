/*
 * Resets the sub views once a hide animation ends. It then, unless told to keep the subtitle, asks
 * the event to animate the subtitle again.
 */
package com.velrovan

import android.animation.Animator
import unnamed.GroupBinding

class SubHideEndListener(
    private val binding: GroupBinding,
    private val keepSubTitle: Boolean,
    private val event: AppBarViewGroupEvent,
    private val visible: Boolean
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {
        // Zero alpha on all four sub views puts them back at the state the expand animation fades
        // in from.
        binding.sdvSubIcon.alpha = 0f
        binding.tvSubTitle.alpha = 0f
        binding.tvSubAdvert.alpha = 0f
        binding.ivSubArrow.alpha = 0f

        if (!keepSubTitle) {
            // Passes 2100 and the stored visible flag through to animateSubTitle.
            event.animateSubTitle(2100, visible)
        }
    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }
}
