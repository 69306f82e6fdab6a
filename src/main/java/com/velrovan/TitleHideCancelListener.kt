/*
 * Makes the title, advert and arrow views fully transparent if their animation is cancelled. They
 * end at the same state a completed fade-out would leave.
 */
package com.velrovan

import android.animation.Animator
import unnamed.GroupBinding

class TitleHideCancelListener(private val binding: GroupBinding) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {

    }

    override fun onAnimationCancel(animator: Animator) {
        binding.tvTitle.alpha = 0f
        binding.tvAdvert.alpha = 0f
        binding.ivArrow.alpha = 0f
    }

    override fun onAnimationRepeat(animator: Animator) {

    }
}
