/*
 * Debug model of a template unit; getDispTxt builds a two-line label with the unit type
 * emphasized.
 */
package unnamed

import android.graphics.Color
import android.text.SpannableString

data class TemplateDebugUiData(
    val dataType: String,
    val unitType: String,
    var json: String? = null,
    val tareaCd: String? = null,
    var holderName: String? = null,
    var sectionInfo: String? = null,
) {
    fun getDispTxt(): CharSequence {
        // Null fields appear as the text null in this template string.
        val txt = "${unitType} | Section : ${sectionInfo} | TareaCd : ${tareaCd}\n${holderName}"
        return SpannableString(txt).apply {
            // txt starts with unitType, so indexOf gives 0, and the bold, color and 1.2x size all
            // cover exactly that span.
            val startIndex = txt.indexOf(unitType)
            val endIndex = startIndex + unitType.length

            applyBold(startIndex, endIndex)
            applyColor(Color.parseColor("#B1DDF1"), startIndex, endIndex)
            applyRelativeSize(1.2f, startIndex, endIndex)
        }
    }
}
