/*
 * Paints a left-to-right two-color gradient that holds the first color up to 0.4 of the width,
 * then blends into the second.
 */
package com.tool.drawable.dsystem

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import androidx.annotation.Keep

@Keep
class UniversePrimary01Drawable : GradientDrawable() {

    companion object {
        val COLORS = intArrayOf(
            Color.parseColor("#002041"),
            Color.parseColor("#497cff")
        )

        val OFFSETS = floatArrayOf(
            0.4f,
            1f
        )
    }


    init {
        orientation = Orientation.LEFT_RIGHT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setColors(COLORS, OFFSETS)
        } else {
            // Before API 29 both colors sit at the ends, so the blend spans the whole width
            // instead of starting at 0.4.
            colors = COLORS
        }
    }
}
