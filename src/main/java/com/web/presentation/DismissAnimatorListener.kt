/*
 * Removes the host GlobalWebViewFragment's top-most fragment from FragmentStackManager2 when an
 * exit animation ends. finishFragment attaches it so removal waits for the animation. Start,
 * cancel and repeat are ignored.
 */
package com.web.presentation

import android.animation.Animator
import com.environs.SsgApplication
import unnamed.FragmentStackManager2

internal class DismissAnimatorListener(
    private val fragment: GlobalWebViewFragment
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        FragmentStackManager2.remove(SsgApplication.sActivityContext, fragment.topMostTag)
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
