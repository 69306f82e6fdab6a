/*
 * Immutable record of banner, text, date and link fields for a review event; every field is a
 * non-null String, so dates and limitCnt stay as text.
 */
package com.minolio.feature.product.review.data.entity

data class ReviewEventItem(
    val type: String,
    val bnrImg:String,
    val bnrImgLinkUrl: String,
    val bnrImgAlt: String,
    val title: String,
    val cntt: String,
    val eventDate: String,
    val announceDate: String,
    val reward: String,
    val limitCnt: String,
    val infoLayerUrl: String,
    val addImgUrl: String,
    val addImgAlt: String,
    val imgBgCol: String,
)
