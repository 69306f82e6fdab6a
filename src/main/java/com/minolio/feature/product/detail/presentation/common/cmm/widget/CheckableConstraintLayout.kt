/*
 * Adds a checked state to a ConstraintLayout. setChecked and toggle flip a private flag, which
 * feeds the drawable state so selectors using state_checked redraw, and an accessibility delegate
 * that reports the view as checkable. The class does not implement android.widget.Checkable, so
 * callers use these methods on this type directly.
 */
package com.minolio.feature.product.detail.presentation.common.cmm.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class CheckableConstraintLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private var checked = false

    init {
        // The delegate reads the flag each time an event or node is built, so it reports the
        // current value without setChecked having to update it.
        ViewCompat.setAccessibilityDelegate(
            this,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
                    super.onInitializeAccessibilityEvent(host, event)
                    event.isChecked = checked
                }

                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.isCheckable = true
                    info.isChecked = checked
                }
            })
    }

    fun isChecked(): Boolean {
        return checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot so state_checked has room to be merged into the same array.
        val states = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            mergeDrawableStates(states, CHECKED_STATE_SET)
        }

        return states
    }

    fun setChecked(checked: Boolean) {
        // Skipped when the value is unchanged, so repeated calls send no redundant accessibility
        // events.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
            sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
        }
    }

    fun toggle() {
        setChecked(!checked)
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
