/*
 * Adds a checked state to a RelativeLayout and implements Checkable, so framework code that works
 * with Checkable views can set and read it. setChecked stores the flag, refreshes drawables so
 * state_checked selectors apply, and notifies accessibility. The delegate reads the flag when
 * events and nodes are built.
 */
package com.minolio.feature.product.detail.presentation.common.cmm.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Checkable
import android.widget.RelativeLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class CheckableRelativeLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs), Checkable {
    private var checked = false

    init {
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
                super.onInitializeAccessibilityEvent(host, event)
                event.isChecked = this@CheckableRelativeLayout.isChecked
            }

            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.isCheckable = true
                info.isChecked = this@CheckableRelativeLayout.isChecked
            }
        })
    }

    override fun isChecked() = checked

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so mergeDrawableStates has room for state_checked.
        val states: IntArray = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) mergeDrawableStates(states, CHECKED_STATE_SET)
        return states
    }

    override fun setChecked(checked: Boolean) {
        // No-op when unchanged; otherwise the new value drives both the drawable refresh and a
        // content-changed accessibility event.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
            sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
        }
    }

    override fun toggle() {
        setChecked(!checked)
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
