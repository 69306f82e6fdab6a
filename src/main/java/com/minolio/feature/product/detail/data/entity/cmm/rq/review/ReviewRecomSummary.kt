/*
 * Holds the text fields of a review recommendation summary; the ratio and count are also nullable
 * strings.
 */
package com.minolio.feature.product.detail.data.entity.cmm.rq.review

data class ReviewRecomSummary
(
    val recomSummTitle1 :String?,
    val recomSummTitle2 :String?,
    val recomSummCntt   :String?,
    val afrmRecomRatio  :String?,
    val afrmRecomCnt    :String?,
    val recomSummPopup  :String?
)
