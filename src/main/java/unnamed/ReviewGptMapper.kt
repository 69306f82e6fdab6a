package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ReviewRecomSummary

/**
 * The AI review summary row. Null when there is no summary or its text is empty, so the row is
 * left out. A ratio that is missing or not a number counts as 0, which hides the positive-review
 * percent; recomSummPopup is the guide page the row's button opens.
 */
fun getReviewGptUiData(summary: ReviewRecomSummary?): ReviewGptUiData? {
    if (summary == null || summary.recomSummCntt.isNullOrEmpty()) return null

    return ReviewGptUiData(
        title1 = summary.recomSummTitle1.orEmpty(),
        title2 = summary.recomSummTitle2.orEmpty(),
        reviewPercent = summary.afrmRecomRatio?.trim()?.toDoubleOrNull()?.toInt() ?: 0,
        reviewCount = summary.afrmRecomCnt.orEmpty(),
        gptContent = summary.recomSummCntt
    ).apply {
        guideUrl = summary.recomSummPopup
    }
}
