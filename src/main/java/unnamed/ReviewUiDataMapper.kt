package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ReviewListItem

/**
 * One cell of the review media grid: the review as its single post, without the item name. A
 * review that builds to no post gives an empty post list, which the holder shows without media.
 */
fun getReviewUiData(reviewListItem: ReviewListItem, itemId: String?): ReviewUiData {
    val postList = ArrayList<PostContentUiData>()
    PostContentBuilder.getPostContentUiData(reviewListItem, itemId, false)?.let(postList::add)
    return ReviewUiData(postList)
}
