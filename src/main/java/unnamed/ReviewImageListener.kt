/*
 * Callback interface; each method hands the implementer a list of review items and an item id.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ReviewListItem

interface ReviewImageListener {
    fun onReviewImageRes(reviewListItems: ArrayList<ReviewListItem>, itemId: String)
    fun onReviewImageResMore(reviewListItems: ArrayList<ReviewListItem>, itemId: String)
}
