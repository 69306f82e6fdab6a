/*
 * Paints a three-color gradient from bottom-left to top-right, set up once in the initializer.
 */
package com.tool.drawable.dsystem

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import androidx.annotation.Keep

@Keep
class CouponPrimary02Drawable : GradientDrawable() {

    companion object {
        val COLORS = intArrayOf(
            Color.parseColor("#FF5452"),
            Color.parseColor("#F43479"),
            Color.parseColor("#BE3FFA")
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
            setColors(COLORS, OFFSETS)
        } else {
            // Before API 29, setColors with offsets is unavailable, so the three colors spread
            // evenly at 0, 0.5 and 1 instead of at 0.2044, 0.3993 and 0.9236.
            colors = COLORS
        }
    }
}
