package unnamed

import androidx.annotation.Keep

/**
 * Corner choice on the button admin screen.
 */
@Keep
sealed class ButtonCorner {
    object Rect : ButtonCorner()
    object RoundRect : ButtonCorner()
    object Oval : ButtonCorner()
}
