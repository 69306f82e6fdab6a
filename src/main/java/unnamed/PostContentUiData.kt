/*
 * Holds one post's display data. The identifying and summary values are fixed at construction.
 * Mutable fields such as styled text, media lists, position and helpful data are filled in
 * afterwards. Only the constructor values take part in equals, hashCode, toString and copy.
 */
package unnamed

import android.text.Spannable
import android.text.Spanned
import java.util.ArrayList

data class PostContentUiData(
    val postngId: String,
    val rate: Float,
    val maskedMbrId: String?,
    val dateWritten: String?,
    val contentSummary: String?,
) {
    var isPremium: Boolean = false
    var postngClsCd: String? = null
    var postngClsCdNm: String? = null
    var itemNm: String? = null
    var itemId: String? = null
    var reportUrl: String? = null
    var reviewTypeTxt: String? = null
    var index: Int = 0
    var content: Spannable? = null
    var contentLineCount: Int = -1
    var topInfoTxt: Spanned? = null
    var bottomInfoList: ArrayList<Spanned>? = null
    var summaryMediaList: ArrayList<RecipeStepItem>? = null
    var totalMediaList: ArrayList<RecipeStepItem>? = null
    var mediaPosition: Int = 0
    var helpful: HelpfulUiData? = null
}
