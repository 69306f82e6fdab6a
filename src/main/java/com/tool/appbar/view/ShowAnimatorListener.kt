/*
 * Start listener for the popup's show slide: as the animation begins, it makes the popup VISIBLE
 * and sets the anchor's alpha to 0.
 */
package com.tool.appbar.view

import android.animation.Animator
import android.view.View

internal class ShowAnimatorListener(private val popup: AppBarViewQuickPopup) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        popup.visibility = View.VISIBLE
        popup.anchorView?.get()?.alpha = 0f
    }

    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
