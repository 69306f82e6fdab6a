/*
 * Pairs an order status code with its display name; either may be null.
 */
package com.minolio.base.data.entity

data class OmItemStatus (
    val omItemStatusType : String?, // 주문상태
    val omItemStatusNm : String? // 주문상태명
)
