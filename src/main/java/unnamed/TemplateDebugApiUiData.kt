/*
 * Formats one API debug entry as styled text that shows page, state, unit count and URL.
 */
package unnamed

import android.graphics.Color
import android.text.SpannableString

import com.google.gson.JsonObject

data class TemplateDebugApiUiData(
    val apiUrl: String,
    val unitSize: String,
    val page: String,
    val state: String,
    val apiWarning: Boolean,
    var json: JsonObject? = null,
) {
    fun getDispTxt(): CharSequence {
        // The newline puts the API URL on its own line below the page header.
        val dispTxt = "PAGE "+ page +"   " + "[ "+ state +" : 유닛수 " + unitSize +" ] \n" + "API URL : " + apiUrl
        val spannableString = SpannableString(dispTxt)
        // Highlight the leading "PAGE <page>" part
        spannableString.applyBold(0, 5 + page.length)
        // 5 is the length of "PAGE ", so for page "12" the styling covers offsets 0 to 7, which
        // spans exactly "PAGE 12".
        spannableString.applyColor(Color.BLACK, 0, 5 + page.length)
        spannableString.applyRelativeSize(1.2f, 0, 5 + page.length)
        return spannableString
    }


}
