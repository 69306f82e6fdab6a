/*
 * Paints a left-to-right two-color gradient whose first color holds flat until 0.35 of the width,
 * then blends into the second.
 */
package com.tool.drawable.dsystem

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import androidx.annotation.Keep

@Keep
class SsgfoodGradation02Drawable : GradientDrawable() {

    companion object {
        val COLORS = intArrayOf(
            Color.parseColor("#EFFF74"),
            Color.parseColor("#FCFFB8")
        )

        val OFFSETS = floatArrayOf(
            0.35f,
            1f
        )
    }


    init {
        orientation = Orientation.LEFT_RIGHT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setColors(COLORS, OFFSETS)
        } else {
            // Older API levels get no OFFSETS here, so the two colors spread across the full width
            // from 0 to 1.
            colors = COLORS
        }
    }
}
