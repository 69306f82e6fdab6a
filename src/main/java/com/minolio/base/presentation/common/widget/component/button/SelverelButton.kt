/*
 * Shows the selverel icon on a 70% white background with pill-shaped corners, taking only its size
 * from XML with M as the default. The background and corner types are set in code after the
 * attributes are read, so they stay fixed whatever the layout sets.
 */
package com.minolio.base.presentation.common.widget.component.button

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import com.minolio.base.presentation.common.widget.component.ButtonComponent
import unnamed.ButtonBackgroundType as BackgroundType
import kr.co.minolio.R
import unnamed.ButtonCornerType as CornerType
import unnamed.ButtonSize

class SelverelButton : ButtonComponent {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
        backgroundType = BackgroundType.Default
        cornerType = CornerType.Pill
        // The color is resolved with a null theme, so theme attributes don't affect it.
        setBackgroundColor(ResourcesCompat.getColor(resources, R.color.white_alpha70, null))
        setCompoundDrawables(R.drawable.svg_selverel, 0)
        contentDescription = context.getString(R.string.accessibility_selverel)
    }

    fun initAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(
                attrs,
                R.styleable.SelverelButton,
        ).also {
            readSize(it, R.styleable.SelverelButton_bc_size, ButtonSize.M)
        }.recycle()
    }
}
