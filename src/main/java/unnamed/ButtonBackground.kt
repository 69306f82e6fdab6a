package unnamed

import androidx.annotation.Keep

/**
 * Background choice on the button admin screen: Fill paints the colour, Border outlines it.
 */
@Keep
sealed class ButtonBackground {
    object Fill : ButtonBackground()
    object Border : ButtonBackground()
}
