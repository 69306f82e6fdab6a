/*
 * An animation listener whose only action is to make the layer fragment's category list visible
 * when an animation starts; the end, cancel and repeat callbacks do nothing.
 */
package com.minolio.base.presentation.malltemplate.common.frequently.unit.ctglist.layer

import android.animation.Animator

import androidx.core.view.isVisible

class ListVisibilityListener(private val fragment: FrequentlyCtgLayerFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        fragment.binding.rvDispCtgList.isVisible = true
    }

    override fun onAnimationEnd(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
