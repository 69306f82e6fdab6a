package unnamed

import android.graphics.Color
import androidx.annotation.ColorInt

/**
 * A countdown to dispEndTime (epoch milliseconds). remainMillis is read afresh on every access,
 * so a holder that restarts its timer counts from the current time; it is 0 or less once the end
 * has passed.
 */
data class CountDownUiData(
    val dispEndTime: Long,
    @ColorInt private val bgColor: Int = defaultBgColor
) {
    /**
     * Tint of the digit boxes.
     */
    @ColorInt
    val backgroundColor: Int = bgColor

    val remainMillis: Long
        get() = dispEndTime - System.currentTimeMillis()

    companion object {
        /**
         * Used when the server's background colour is missing or can't be parsed.
         */
        @ColorInt
        val defaultBgColor: Int = Color.BLACK
    }
}
