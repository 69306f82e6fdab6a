/*
 * Paints a gradient from bottom-left to top-right that holds one dark color through its first two
 * stops, then blends into the third color.
 */
package com.tool.drawable.dsystem

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import androidx.annotation.Keep

@Keep
class CouponSecondary02Drawable : GradientDrawable() {

    companion object {
        val COLORS = intArrayOf(
            Color.parseColor("#002041"),
            Color.parseColor("#002041"),
            Color.parseColor("#4071E7")
        )

        val OFFSETS = floatArrayOf(
            0.2044f,
            0.3993f,
            0.9236f
        )
    }


    init {
        orientation = Orientation.BL_TR
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Each OFFSETS entry places the COLORS entry at the same index, so both arrays must
            // stay the same length, with the offsets in ascending order.
            setColors(COLORS, OFFSETS)
        } else {
            colors = COLORS
        }
    }
}
