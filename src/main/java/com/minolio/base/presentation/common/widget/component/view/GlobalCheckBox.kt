/*
 * A checkbox themed with CommonCheckBox through a ContextThemeWrapper. Its button drawable is
 * built once in init as a state list that shows svg_checkbox when checked and svg_checkbox_off in
 * every other state. Init calls super.setButtonDrawable directly because this class's own override
 * discards every drawable passed to it.
 */
package com.minolio.base.presentation.common.widget.component.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.StateSet

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatCheckBox

import kr.co.minolio.R

class GlobalCheckBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AppCompatCheckBox(ContextThemeWrapper(context, R.style.CommonCheckBox), attrs, defStyleAttr) {
    init {
        StateListDrawable().apply {
            addState(
                arrayOf(android.R.attr.state_checked).toIntArray(),
                AppCompatResources.getDrawable(context, R.drawable.svg_checkbox)
            )
            // A StateListDrawable uses the first state that matches. The wildcard must therefore
            // be added after the checked state, or it would match every state and the checked icon
            // would never show.
            addState(
                StateSet.WILD_CARD,
                AppCompatResources.getDrawable(context, R.drawable.svg_checkbox_off)
            )
        }.also { super.setButtonDrawable(it) }
        // Turning off font padding removes the extra space the font adds above and below the
        // label.
        includeFontPadding = false
    }

    // The button drawable is fixed; drawables set from outside are ignored
    override fun setButtonDrawable(drawable: Drawable?) {}
}
