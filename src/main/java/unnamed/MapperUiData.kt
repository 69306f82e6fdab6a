/*
 * Holds the display data for one positioned label: main text, x and y coordinates, alignment, two
 * optional Spanned sub-lines, a link, an item id and a colour.
 */
package unnamed

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import androidx.annotation.ColorInt
import unnamed.BannerGravityMapper as AlignGravity

data class MapperUiData(
    val mainTxt: String,
    val x: Float,
    val y: Float,
    val gravity: AlignGravity,
    val subTxt1: Spanned? = SpannableString(""),
    val subTxt2: Spanned? = SpannableString(""),
    val link: String? = "",
    val itemId: String? = "",
    @ColorInt val rcRateColor: Int = Color.parseColor("#ff5b59")
) {
    /**
     * Sets subTxt1 and passes an empty link, while subTxt2, itemId and the colour keep their
     * defaults.
     */
    constructor(mainTxt: String, x: Float, y: Float, gravity: AlignGravity, subTxt1: Spanned) : this(
        mainTxt,
        x,
        y,
        gravity,
        subTxt1,
        link = ""
    )

    /**
     * Gives the same result as the primary constructor with every optional value left at its
     * default.
     */
    constructor(
        mainTxt: String,
        x: Float,
        y: Float,
        gravity: AlignGravity
    ) :
            this(mainTxt, x, y, gravity, subTxt1 = SpannableString(""), subTxt2 = SpannableString(""))
}
