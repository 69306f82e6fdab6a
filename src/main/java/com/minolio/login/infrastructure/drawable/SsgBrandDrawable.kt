/*
 * Paints a fixed left-to-right gradient of four colors, set once at construction;
 * LastLoginTextView layers it under a white fill so that only a gradient border shows.
 */
package com.minolio.login.infrastructure.drawable

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build

import androidx.annotation.Keep

@Keep
internal class SsgBrandDrawable : GradientDrawable() {

	companion object {
		private val COLORS: IntArray = intArrayOf(
			Color.parseColor("#FF5452"),
			Color.parseColor("#F43479"),
			Color.parseColor("#F43479"),
			Color.parseColor("#BE3FFA"),
		)
		private val OFFSETS: FloatArray = floatArrayOf(
			0.0f, 0.42f, 0.59f, 1.0f
		)
	}

	init {

		orientation = Orientation.LEFT_RIGHT

		// Stop offsets need API 29; on older devices setColors spreads the four colors evenly
		// instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			setColors(COLORS, OFFSETS)
		}
		else {
			setColors(COLORS)
		}
	}
}
