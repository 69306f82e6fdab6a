/*
 * Paints a top-left to bottom-right gradient whose last two stops repeat one color, so it stays
 * flat from 0.65 to the end.
 */
package com.tool.drawable.dsystem

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import androidx.annotation.Keep

@Keep
class CouponSsg7clubPrimary01Drawable : GradientDrawable() {

    companion object {
        val COLORS = intArrayOf(
            Color.parseColor("#A9E37A"),
            Color.parseColor("#19AD5A"),
            Color.parseColor("#19AD5A")
        )

        val OFFSETS = floatArrayOf(
            .0f,
            .65f,
            1f
        )
    }


    init {
        orientation = Orientation.TL_BR
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setColors(COLORS, OFFSETS)
        } else {
            // Below API 29 the three colors sit evenly at 0, 0.5 and 1, so the flat part starts at
            // the midpoint instead of at 0.65.
            colors = COLORS
        }
    }
}
