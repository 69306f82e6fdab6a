/*
 * Holds a countdown end time and a background color. The remaining time is clamped to zero once
 * the end time has passed.
 */
package unnamed

import android.graphics.Color

data class TEmCountDownUiData(
    val endMillis: Long,
    val backgroundColor: Int = defaultBgColor,
) {
    fun getRemainMillis(): Long {
        val now = System.currentTimeMillis()
        return if (now >= endMillis) 0 else endMillis - now
    }

    companion object {
        val defaultBgColor = Color.parseColor("#383f45")
    }
}
