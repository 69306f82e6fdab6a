/*
 * Paints a top-to-bottom two-color gradient whose first color fills the top fifth before blending
 * into the second.
 */
package com.tool.drawable.dsystem

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import androidx.annotation.Keep

@Keep
class SsgfoodGradation01Drawable : GradientDrawable() {

    companion object {
        val COLORS = intArrayOf(
            Color.parseColor("#EBF08F"),
            Color.parseColor("#FFFFFF")
        )

        val OFFSETS = floatArrayOf(
            0.2f,
            1f
        )
    }


    init {
        orientation = Orientation.TOP_BOTTOM
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The 0.2 offset applies only from API 29. Older versions place the first color at 0,
            // so the blend begins at the very top.
            setColors(COLORS, OFFSETS)
        } else {
            colors = COLORS
        }
    }
}
