package com.tool.switchcompat

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * The settings screens' on/off switch; its width comes from the layout (switchMinWidth) rather
 * than from the theme's switch style.
 */
class SwitchCustomWidth @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle
) : SwitchCompat(context, attrs, defStyleAttr)
