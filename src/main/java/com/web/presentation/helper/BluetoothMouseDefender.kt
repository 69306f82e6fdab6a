/*
 * Covers a fragment's view with a full-size overlay that swallows primary-button mouse events
 * while an option is paused on a tablet or DeX device. onResumeFragment decides whether the device
 * qualifies. onPauseOption adds the overlay only then, and only once. onResumeOption or a click on
 * the overlay removes it. When the fragment is destroyed, the observer detaches itself, drops the
 * overlay and clears the fragment reference.
 */
package com.web.presentation.helper

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import unnamed.LifecycleObserverAdapter
import unnamed.TabletUtils.isDexMode
import unnamed.TabletUtils.isTablet

class BluetoothMouseDefender(var fragment: Fragment?) {

    init {
        fragment?.lifecycle?.addObserver(object : LifecycleObserverAdapter() {
            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                removeLayout()
                // The reference is cleared only after removeLayout, since removeLayout needs the
                // fragment's view to detach the overlay.
                fragment = null
            }
        })
    }

    class DefenderLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        FrameLayout(context, attrs) {
        // Swallows primary-button mouse events so they never reach the views underneath
        override fun dispatchGenericMotionEvent(event: MotionEvent): Boolean =
            when (event.buttonState) {
                MotionEvent.BUTTON_PRIMARY -> true
                else -> super.dispatchGenericMotionEvent(event)
            }
    }

    var defenderLayout: DefenderLayout? = null
    var tabletOrDex = false

    fun removeLayout() {
        defenderLayout?.also {
            (fragment?.view as? ViewGroup)?.removeView(it)
            defenderLayout = null
        }
    }

    fun onPauseOption() {
        val fragment = fragment ?: return
        val activity = fragment.activity ?: return
        // tabletOrDex stays false until onResumeFragment runs, so a pause before any resume adds
        // nothing, and the null check keeps a second overlay from stacking.
        if (tabletOrDex && defenderLayout == null) {
            defenderLayout = DefenderLayout(activity).also {
                it.setOnClickListener { removeLayout() }
                it.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                (fragment.view as? ViewGroup)?.addView(it)
            }
        }
    }

    fun onResumeFragment() {
        val activity = fragment?.activity
        tabletOrDex = activity != null && (isTablet(activity) || isDexMode(activity))
    }

    fun onResumeOption() {
        removeLayout()
    }
}
