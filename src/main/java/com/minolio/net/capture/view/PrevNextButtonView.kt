/*
 * Lays out a previous button and a next button side by side, each with width 0 and weight 1, so
 * they split the row evenly and fill its height. Both use the same back icon, and the next button
 * is rotated 180 degrees to point the other way. Click handlers are attached through the two
 * setters, and the buttons themselves stay public for further changes.
 */
package com.minolio.net.capture.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import unnamed.ResourceIds

class PrevNextButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val prevButton = ImageButton(context)
    val nextButton = ImageButton(context)

    init {
        prevButton.setImageResource(ResourceIds.back)
        nextButton.setImageResource(ResourceIds.back)
        nextButton.rotation = 180f

        addView(prevButton, LayoutParams(0, LayoutParams.MATCH_PARENT).apply {
            weight = 1f
        })
        addView(nextButton, LayoutParams(0, LayoutParams.MATCH_PARENT).apply {
            weight = 1f
        })
    }

    fun setOnNextClickListener(listener: View.OnClickListener) {
        nextButton.setOnClickListener(listener)
    }

    fun setOnPrevClickListener(listener: View.OnClickListener) {
        prevButton.setOnClickListener(listener)
    }
}
