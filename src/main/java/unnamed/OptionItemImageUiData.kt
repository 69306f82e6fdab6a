/*
 * Holds an option's image URL and color, with an optional main image URL.
 */
package unnamed

import androidx.annotation.ColorInt

data class OptionItemImageUiData(
    val imageUrl : String,
    @ColorInt val colorCip : Int,
    val mainImageUrl : String = "")
