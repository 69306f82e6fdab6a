/*
 * Acts only when the expand animation set is cancelled. It puts the sub views back to invisible
 * and turns the floating dim off.
 */
package com.velrovan

import android.animation.Animator

class SubViewsCancelListener(private val event: AppBarViewGroupEvent) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {

    }

    override fun onAnimationCancel(animator: Animator) {
        event.binding.sdvSubIcon.alpha = 0f
        event.binding.tvSubTitle.alpha = 0f
        event.binding.tvSubAdvert.alpha = 0f
        event.binding.ivSubArrow.alpha = 0f
        event.floatingDimListener?.setFloatingDimVisible(false)
    }

    override fun onAnimationRepeat(animator: Animator) {

    }
}
