package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ReviewData

/**
 * [ReviewData] -> [ReviewPostTitleUiData]. The "show only my store" text is the store sales title
 * and shows only in my-store mode; [index] is the deal component the reviews belong to (-1 when
 * the screen isn't a deal).
 */
fun getReviewPostTitleUiData(data: ReviewData, isMyStoreYn: Boolean, index: Int = -1): ReviewPostTitleUiData =
    ReviewPostTitleUiData(salesText = if (isMyStoreYn) data.inqSalestrTxt else null).apply {
        dealCmptIndex = index
    }
