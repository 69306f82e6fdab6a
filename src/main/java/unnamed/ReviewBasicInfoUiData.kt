/*
 * Review summary for display; the parenthesised count text is computed once from totalReviewCount
 * at construction.
 */
package unnamed

data class ReviewBasicInfoUiData(
    val rate: Float,
    val totalReviewCount: Int,
    val isCanShowReview: Boolean,
    val linkType: Int,
) {
    val totalReviewCountString = "(" + totalReviewCount.toString().toCommaFormat() + ")"
    var oreItemReviewCount: Int = 0
    var dealCmptIndex: Int = 0
}
