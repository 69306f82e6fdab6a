package com.minolio.feature.product.detail.data.entity.cmm.rq.review

/**
 * 리뷰 요약정보
 */
data class ReviewNlpSummary(
    val recomSummAttrTypeCd: String?,
    val recomSummAttrTypeNm: String?,
    val recomSummTitle: String?,
    val recomSummCntt: String?
)
