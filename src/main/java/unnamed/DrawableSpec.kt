/*
 * Models what to draw as one of three cases: nothing, text in a text color on a background color,
 * or an image given by its URL. Each case defines its own short toString label.
 */
package unnamed

import androidx.annotation.ColorInt

sealed class DrawableSpec {
    object NoDrawable : DrawableSpec() {
        override fun toString(): String = "None"

        // Fixed hash value for the singleton
        override fun hashCode(): Int = 788737803
    }

    data class TextDrawable(
        @ColorInt val bgColor : Int,
        @ColorInt val textColor : Int,
        val text : String
    ) : DrawableSpec() {
        /**
         * The label prints the two colors as plain decimal Ints, not as hex.
         */
        override fun toString(): String = "Drawable(bgColor=$bgColor, textColor=$textColor, text=$text)"
    }

    data class ImageDrawable(
        val imageUrl : String
    ) : DrawableSpec() {
        override fun toString(): String = "Image(imageUrl=$imageUrl)"
    }
}
