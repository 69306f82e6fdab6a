/*
 * Shows a gift icon on a transparent background, taking only its size from XML with M as the
 * default, and sets a spoken description for accessibility.
 */
package com.minolio.base.presentation.common.widget.component.button

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.minolio.base.presentation.common.widget.component.ButtonComponent
import kr.co.minolio.R
import unnamed.ButtonSize

class GiftButton : ButtonComponent {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
        setBackgroundColor(Color.TRANSPARENT)
        setCompoundDrawables(R.drawable.svg_gift, 0)
        contentDescription = context.getString(R.string.accessibility_addgift)
    }

    /**
     * Only bc_size is read, and the typed array is recycled once it has been read.
     */
    fun initAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(
                attrs,
                R.styleable.GiftButton,
        ).also {
            readSize(it, R.styleable.GiftButton_bc_size, ButtonSize.M)
        }.recycle()
    }
}
