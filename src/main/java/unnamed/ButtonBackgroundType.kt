package unnamed

import androidx.annotation.Keep

/**
 * Filled paints the button colour as fill; Outlined keeps a white fill and draws the colour as a
 * stroke.
 */
@Keep
enum class ButtonBackgroundType {
    Filled,
    Outlined;

    companion object {
        /** The type a ButtonComponent starts with. */
        @JvmField
        val Default = Filled
    }
}
