/*
 * Total count and next-page flag arrive as nullable strings and must be parsed before use.
 */
package com.minolio.feature.product.detail.data.entity.cmm.rq.review

data class ImgReviewData(
    val totalCnt: String?,
    val hasNext: String?,
    val itemImgCommentList: ArrayList<ReviewListItem>?,
)
