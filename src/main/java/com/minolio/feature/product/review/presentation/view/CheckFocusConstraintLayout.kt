/*
 * A ConstraintLayout that passes each window focus change to an optional callback, so its owner
 * can react when the window holding it gains or loses focus; detach and visibility changes only
 * call the superclass.
 */
package com.minolio.feature.product.review.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

//-------------------------------------------------------------------
// 포커스 영역 확인용 ConstraintLayout
//-------------------------------------------------------------------
class CheckFocusConstraintLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set by the owner; while null, focus changes are not reported. Receives the new window focus
     * state.
     */
    var windowFocusListener: ((hasFocus: Boolean)->Unit)? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        windowFocusListener?.invoke(hasWindowFocus)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
     }
}
