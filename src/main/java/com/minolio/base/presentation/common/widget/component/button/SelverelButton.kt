package com.minolio.base.presentation.common.widget.component.button

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import com.minolio.base.presentation.common.widget.component.ButtonComponent
import unnamed.BackgroundType
import unnamed.ColorIds
import unnamed.CornerType
import unnamed.DrawableIds
import unnamed.RollingViewPagerStyleables
import unnamed.SizeType
import unnamed.StringRes2

class SelverelButton : ButtonComponent {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
        // Background type, corners and color are set after initAttributes, so only the size can
        // come from XML.
        backgroundType = BackgroundType.Default
        cornerType = CornerType.Alt
        // The white_alpha70 color is applied in every state.
        setBackgroundColor(ResourcesCompat.getColor(resources, ColorIds.white_alpha70, null))
        setCompoundDrawables(DrawableIds.svg_selverel, 0)
        contentDescription = context.getString(StringRes2.accessibility_selverel)
    }

    fun initAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(
                attrs,
                RollingViewPagerStyleables.SelverelButton,
        ).also {
            readSize(it, RollingViewPagerStyleables.SelverelButton_bc_size, SizeType.Default)
        }.recycle()
    }
}
