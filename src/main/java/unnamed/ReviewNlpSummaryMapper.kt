/*
 * Maps a review summary to UI data and gives null when the input, its recomSummCntt, or that text
 * is empty; a null title becomes an empty string.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ReviewNlpSummary

fun getReviewNlpSummaryUiData(data: ReviewNlpSummary?) = data?.let {
    it.recomSummCntt?.let {
        if (it.isEmpty()) {
            null
        } else {
            ReviewNlpSummaryUiData(
                getHighLightString(data.recomSummTitle ?: "", data.recomSummAttrTypeNm),
                it
            )
        }
    }
}
