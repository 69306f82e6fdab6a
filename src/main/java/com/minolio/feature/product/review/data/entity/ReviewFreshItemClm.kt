/*
 * Holds the freshItemClmPsbl text and the exchange and return button URLs, all nullable.
 */
package com.minolio.feature.product.review.data.entity

data class ReviewFreshItemClm(
    val freshItemClmPsbl: String?,
    val exchangeBtnLnkdUrl: String?,
    val returnBtnLnkdUrl: String?
)
