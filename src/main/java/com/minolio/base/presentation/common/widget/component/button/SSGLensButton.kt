/*
 * Shows a style-search lens icon tinted white on an 80% black background with rounded corners,
 * taking only its size from XML with M as the default. The background type and corner type are
 * fixed in code after the attributes are read, so XML cannot change them.
 */
package com.minolio.base.presentation.common.widget.component.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.minolio.base.presentation.common.widget.component.ButtonComponent
import unnamed.ButtonBackgroundType as BackgroundType
import kr.co.minolio.R
import unnamed.ButtonCornerType as CornerType
import unnamed.ButtonSize

class SSGLensButton : ButtonComponent {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
        backgroundType = BackgroundType.Default
        cornerType = CornerType.Radius
        setBackgroundColor(ContextCompat.getColor(context, R.color.black_alpha80))
        setCompoundDrawables(R.drawable.svg_ssglens, 0)
        // ColorStateList.valueOf gives the same white for every state, so pressed or disabled
        // states do not change the icon color.
        setCompoundDrawableTintList(ColorStateList.valueOf(Color.WHITE))
        contentDescription = context.getString(R.string.accessibility_style_search)
    }

    fun initAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(
                attrs,
                R.styleable.SSGLensButton,
        ).also {
            readSize(it, R.styleable.SSGLensButton_bc_size, ButtonSize.M)
        }.recycle()
    }
}
