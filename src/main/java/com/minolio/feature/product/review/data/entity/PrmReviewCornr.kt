/*
 * Immutable holder of three nullable strings, compared by value as a data class.
 */
package com.minolio.feature.product.review.data.entity

data class PrmReviewCornr(
    val bnrImg: String?,
    val bnrImgLinkUrl: String?,
    val bnrImgAlt: String?
)
