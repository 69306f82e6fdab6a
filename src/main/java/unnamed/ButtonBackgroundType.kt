package unnamed

import androidx.annotation.Keep

/**
 * Filled paints the button colour as fill; Outlined keeps a white fill and draws the colour as a
 * stroke.
 */
@Keep
enum class ButtonBackgroundType {
    Filled,
    Outlined
}
