/*
 * Paints a left-to-right four-color gradient whose two middle entries repeat one color, giving a
 * flat band between 0.42 and 0.59.
 */
package com.tool.drawable.dsystem

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import androidx.annotation.Keep

@Keep
class SsgBrandDrawable: GradientDrawable(){

    companion object {
        val COLORS = intArrayOf(
            Color.parseColor("#FF5452"),
            Color.parseColor("#F43479"),
            Color.parseColor("#F43479"),
            Color.parseColor("#BE3FFA")
        )

        val OFFSETS = floatArrayOf(
            .0f,
            .42f,
            .59f,
            1f
        )
    }


    init {
        orientation = Orientation.LEFT_RIGHT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setColors(COLORS, OFFSETS)
        } else {
            // Before API 29 the four colors are spaced evenly at 0, 1/3, 2/3 and 1, which widens
            // that flat band to one third of the width.
            colors = COLORS
        }
    }
}
