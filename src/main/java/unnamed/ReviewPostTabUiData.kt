/*
 * Holds a tab's review postings, which may be null, and its current posting type.
 */
package unnamed

import com.minolio.feature.product.review.data.entity.MyReviewSave

data class ReviewPostTabUiData(
    var postingDatas: java.util.ArrayList<MyReviewSave>? = null,
    var curPostingType: String,
)
