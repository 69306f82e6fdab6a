/*
 * Gives a SwitchCompat a fixed look at construction: resource track and thumb drawables,
 * clickable, and no on/off text, minimum width or thumb text padding, so the drawables alone set
 * its size.
 */
package com.tool.switchcompat

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import unnamed.R

class SsgSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SwitchCompat(context, attrs, defStyleAttr) {

    init {
        applyDefaultStyle()
    }

    private fun applyDefaultStyle() {
        isClickable = true
        setTrackResource(R.drawable.selector_common_ssg_switch_track)
        setThumbResource(R.drawable.shape_common_ssg_switch_thumb)
        textOn = ""
        textOff = ""
        switchMinWidth = 0
        thumbTextPadding = 0
    }
}
