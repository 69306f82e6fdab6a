/*
 * Holds txtLength and imgVodCnt as nullable strings; ReviewAlertInfo.checkList holds these items.
 */
package com.minolio.feature.product.review.data.entity

data class ReviewCheckItem(
    val txtLength: String?,
    val imgVodCnt: String?
)
