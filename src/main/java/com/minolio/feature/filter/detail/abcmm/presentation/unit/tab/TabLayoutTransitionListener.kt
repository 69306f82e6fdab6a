package com.minolio.feature.filter.detail.abcmm.presentation.unit.tab

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup

// Removes the one-shot layout transition from the group once it has run.
class TabLayoutTransitionListener(private val group: ViewGroup) : LayoutTransition.TransitionListener {
    /**
     * Clearing it here means later layout changes in the group are not animated.
     */
    override fun endTransition(transition: LayoutTransition, container: ViewGroup, view: View, transitionType: Int) {
        group.layoutTransition = null
    }

    override fun startTransition(transition: LayoutTransition, container: ViewGroup, view: View, transitionType: Int) {

    }
}
