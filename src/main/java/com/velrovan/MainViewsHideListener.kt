/*
 * Listens to the expand AnimatorSet and acts only on its end, removing the faded main views from
 * layout.
 */
package com.velrovan

import android.animation.Animator
import android.view.View

class MainViewsHideListener(private val event: AppBarViewGroupEvent) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {
        // The views have already faded to zero alpha, and GONE also frees their layout space.
        event.binding.sdImg.setVisibility(View.GONE)
        event.binding.tvTitle.setVisibility(View.GONE)
        event.binding.tvAdvert.setVisibility(View.GONE)
        event.binding.ivArrow.setVisibility(View.GONE)
        event.floatingDimListener?.setFloatingDimVisible(false)
    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }

}
