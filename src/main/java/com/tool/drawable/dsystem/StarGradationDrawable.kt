/*
 * Paints a left-to-right two-color gradient that reaches its second color at 0.88 and holds it
 * over the remaining width.
 */
package com.tool.drawable.dsystem

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import androidx.annotation.Keep

@Keep
class StarGradationDrawable: GradientDrawable(){

    companion object {
        val COLORS = intArrayOf(
            Color.parseColor("#7A4BFB"),
            Color.parseColor("#0D1F90")
        )

        val OFFSETS = floatArrayOf(
            .0f,
            .88f
        )
    }


    init {
        orientation = Orientation.LEFT_RIGHT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setColors(COLORS, OFFSETS)
        } else {
            // Without offsets before API 29, the second color is reached only at the right edge
            // rather than at 0.88.
            colors = COLORS
        }
    }
}
