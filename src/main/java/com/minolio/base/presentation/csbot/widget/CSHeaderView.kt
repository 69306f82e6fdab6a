package com.minolio.base.presentation.csbot.widget

import android.content.Context
import android.graphics.Outline
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * Header bar of the CS bot screens: a centred title and a row of buttons (setting, close...).
 * The buttons sit on the right by default ("RIGHT") or on the left ("LEFT"); the corner mode
 * "ROUND" clips each button to a circle, any other mode leaves it square.
 */
class CSHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tvTitle = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
        gravity = Gravity.CENTER
    }

    private val buttonContainer = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    private var roundButtons = true

    var title: String
        get() = tvTitle.text?.toString() ?: ""
        set(value) {
            tvTitle.text = value
        }

    init {
        val sidePadding = dp(16f)
        setPadding(sidePadding, 0, sidePadding, 0)
        minimumHeight = dp(50f)
        addView(tvTitle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(buttonContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    fun setTitle(@StringRes resId: Int) {
        tvTitle.setText(resId)
    }

    /** Adds the button after the ones already there; its layout params exist once this returns. */
    fun addButton(button: View) {
        applyCorner(button)
        buttonContainer.addView(button, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun setButtonCornerMode(mode: String?) {
        roundButtons = mode.equals("ROUND", ignoreCase = true)
        for (i in 0 until buttonContainer.childCount) {
            applyCorner(buttonContainer.getChildAt(i))
        }
    }

    fun setButtonDirection(direction: String?) {
        val gravity = if (direction.equals("LEFT", ignoreCase = true)) Gravity.START else Gravity.END
        (buttonContainer.layoutParams as LayoutParams).gravity = gravity or Gravity.CENTER_VERTICAL
        buttonContainer.requestLayout()
    }

    private fun applyCorner(button: View) {
        if (roundButtons) {
            button.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setOval(0, 0, view.width, view.height)
                }
            }
            button.clipToOutline = true
        } else {
            button.outlineProvider = ViewOutlineProvider.BACKGROUND
            button.clipToOutline = false
        }
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
