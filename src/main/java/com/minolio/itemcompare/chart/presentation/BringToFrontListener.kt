/*
 * Raises each FrameLayout child to the top of its parent's drawing order as soon as it is added,
 * and ignores removals.
 */
package com.minolio.itemcompare.chart.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class BringToFrontListener : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View?, child: View?) {
        if (child is FrameLayout) {
            (child as FrameLayout).bringToFront()
        }
    }

    override fun onChildViewRemoved(parent: View?, child: View?) = Unit
}
