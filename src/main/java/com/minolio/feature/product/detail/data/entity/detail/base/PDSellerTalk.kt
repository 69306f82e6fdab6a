package com.minolio.feature.product.detail.data.entity.detail.base

/**
 * 톡 상담이 가능한 판매 점포 한 곳: the store's name, as the seller selection list shows it, and
 * the talk id its chat opens with.
 */
data class PDSellerTalk(
    val salestrNm: String? = null,
    val talkId: String? = null,
)
