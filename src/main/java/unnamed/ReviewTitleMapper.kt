/*
 * Builds the review title label: a formatted string resource when both the total and ore item
 * review counts are positive, otherwise an empty string.
 */
package unnamed

import com.environs.SsgApplication

fun getReviewMoreLabel(totalCount: Int, oreItemReviewTotalCnt: Int): String {
    return if (totalCount > 0 && oreItemReviewTotalCnt > 0) {
        SsgApplication.getContext().getString(
            StringResourceIds.pd_review_item_market_more,
            getCount(oreItemReviewTotalCnt, 9999)
        )
    } else {
        ""
    }
}

/**
 * Null data counts as zero for both counts, so it yields an empty label.
 */
fun getReviewTitleUiData(data: ReviewBasicInfoUiData?): ReviewTitleUiData = ReviewTitleUiData(
    oreItemReviewTotalCnt = getReviewMoreLabel(
        totalCount = data?.totalReviewCount ?: 0,
        oreItemReviewTotalCnt = data?.oreItemReviewCount ?: 0
    )
)
