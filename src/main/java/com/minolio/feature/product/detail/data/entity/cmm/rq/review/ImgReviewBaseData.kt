/*
 * Nests ImgReviewData in one nullable field, so reaching the review list takes two null checks.
 */
package com.minolio.feature.product.detail.data.entity.cmm.rq.review

data class ImgReviewBaseData(
    val itemImgComment: ImgReviewData?
)
