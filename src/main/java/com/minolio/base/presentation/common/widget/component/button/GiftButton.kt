package com.minolio.base.presentation.common.widget.component.button

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.minolio.base.presentation.common.widget.component.ButtonComponent
import unnamed.DrawableIds
import unnamed.RollingViewPagerStyleables
import unnamed.SizeType
import unnamed.StringRes2

/**
 * Fixed gift icon; only the size is read from XML.
 */
class GiftButton : ButtonComponent {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
        // The background is always transparent, since no background attribute is read for this
        // view.
        setBackgroundColor(Color.TRANSPARENT)
        setCompoundDrawables(DrawableIds.svg_gift, 0)
        contentDescription = context.getString(StringRes2.accessibility_addgift)
    }

    fun initAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(
                attrs,
                RollingViewPagerStyleables.GiftButton,
        ).also {
            readSize(it, RollingViewPagerStyleables.GiftButton_bc_size, SizeType.Default)
        }.recycle()
    }
}
