package unnamed

import androidx.annotation.Keep

/**
 * Corner choice on the label admin screens; the fullcase screen lists it through the nested
 * classes.
 */
@Keep
sealed class LabelCorner {
    object Rect : LabelCorner()
    object RoundRect : LabelCorner()
    object Oval : LabelCorner()
}
