/*
 * Switches the TextView's typeface whenever its pressed state changes: bold while pressed and
 * medium otherwise. Once setPressedState has supplied a pressed typeface, it toggles instead
 * between that typeface and the one the view had when it was created.
 */
package com.minolio.feature.abcmm.presentation.view.presstext

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import unnamed.setBold
import unnamed.setMedium

/**
 *
 * 눌림 상태에 따른 Font Weight 관리를 위한 TextView.**/

class PressedTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var typefaces: Map<Boolean, Typeface?>? = null
    /**
     * Captured once when the view is constructed, so later typeface changes, including those made
     * in setPressed, don't alter what setPressedState pairs as the unpressed face.
     */
    private val normalTypeface = typeface
    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        if (pressed) {
            typefaces?.let {
                setTypeface(it[true], Typeface.BOLD)
            } ?: run {
                setBold()
            }
        } else {
            typefaces?.let {
                setTypeface(it[false], Typeface.NORMAL)
            } ?: run {
                setMedium()
            }
        }
    }

    fun setPressedState(
        pressedTypeface: Typeface
    ) {
        typefaces = mapOf<Boolean, Typeface?>(
            true to pressedTypeface,
            false to normalTypeface
        )
    }

}
