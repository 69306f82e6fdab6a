/*
 * Holds a link label, its URL and a removeUpperLine flag. txtColor is mutable and, being declared
 * in the body, is left out of equals and copy.
 */
package unnamed

import android.graphics.Color
import androidx.annotation.ColorInt

data class MoreLinkTextUiData(val dispTxt: String, val linkUrl: String, val removeUpperLine: Boolean) {

    @ColorInt
    var txtColor: Int = Color.parseColor("#222222")

    override fun toString(): String {
        return "TMoreLinkTextUiData(dispTxt=$dispTxt, linkUrl=$linkUrl, removeUpperLine=$removeUpperLine)"
    }
}
