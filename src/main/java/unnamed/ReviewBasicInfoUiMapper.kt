/*
 * Maps review data to ReviewBasicInfoUiData. Returns null when data or metaInfo is missing, or
 * when the average score is not positive.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ReviewData

fun getReviewBasicInfoUiData(
        data: ReviewData?, canShowReview: Boolean, index: Int = -2, originTotalCnt: String? = "", linkType: Int = 1,
): ReviewBasicInfoUiData? {
    data ?: return null
    data.metaInfo ?: return null

    // An index of exactly -1 takes the count from originTotalCnt; every other index uses
    // data.totalCnt.
    val totalReviewCount = if (index != -1) data.totalCnt else originTotalCnt
    val recomAvgscr = data.metaInfo?.recomAvgscr?.toFloatOrNull() ?: 0f

    // The negated comparison also rejects NaN. Unparseable scores become 0 and are rejected too.
    if (!(recomAvgscr > 0.0f)) return null

    return ReviewBasicInfoUiData(recomAvgscr, totalReviewCount.toIntDef(0), canShowReview, linkType).apply {
        this.oreItemReviewCount = data.oreItemReviewTotalCnt.toIntDef(0)
        this.dealCmptIndex = index
    }
}
