/*
 * Reports focus as always held, so TextView behaviour that depends on isFocused, such as marquee
 * scrolling, acts as focused.
 */
package com.tool.marquee

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    override fun isFocused(): Boolean {
        return true
    }
}
