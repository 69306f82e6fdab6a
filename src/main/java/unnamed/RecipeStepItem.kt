/*
 * A mutable recipe step entry built from an image URL and a type.
 */
package unnamed

import android.text.Spanned

open class RecipeStepItem(
    val imgUrl: String,
    val type: Int,
) {
    var stepIndex = 0
    var index = 0
    var pageNum = 0
    var pageTxt: String? = null
    var vodDataFileNm: String? = null
    var stepNm: String? = null
    var specialPhotoCntt: Spanned? = null
    /**
     * stepIndex 0 with stepNm "Mix" gives "1. Mix"; a null or empty stepNm gives "".
     */
    val stepText: String
        get() = stepNm?.let { if (it.isNotEmpty()) it else null }?.let {"${stepIndex + 1}. $it"}.orEmpty()
}
