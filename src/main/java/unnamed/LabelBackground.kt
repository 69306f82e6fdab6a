package unnamed

import androidx.annotation.Keep

/**
 * Background choice on the label admin screen: Fill paints the colour, Border outlines it.
 */
@Keep
sealed class LabelBackground {
    object Fill : LabelBackground()
    object Border : LabelBackground()
}
