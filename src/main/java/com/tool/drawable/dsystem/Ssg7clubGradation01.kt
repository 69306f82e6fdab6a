/*
 * Paints a two-color gradient from top-left to bottom-right, set up in the initializer.
 */
package com.tool.drawable.dsystem

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import androidx.annotation.Keep

@Keep
class Ssg7clubGradation01 : GradientDrawable() {

    companion object {
        val COLORS = intArrayOf(
            Color.parseColor("#B6E87C"),
            Color.parseColor("#00A354")
        )

        val OFFSETS = floatArrayOf(
            0f,
            1f
        )
    }


    init {
        orientation = Orientation.TL_BR
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // With stops at 0 and 1, the result matches the evenly spaced fallback below, so both
            // branches draw the same gradient on every API level.
            setColors(COLORS, OFFSETS)
        } else {
            colors = COLORS
        }
    }
}
