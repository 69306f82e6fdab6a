/*
 * Holds review rating display data. reqData and imgThumbList live outside the constructor, so
 * equals and copy ignore them.
 */
package unnamed

import android.text.SpannableString
import java.util.ArrayList

data class StarUiData(
    val avgscr: String,
    val regCont: SpannableString,
    val isShowReviewOkay: Boolean = false
) {

    var reqData: ReviewReqUiData? = null
    var imgThumbList : ArrayList<String>? = null
}
