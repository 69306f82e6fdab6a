/*
 * Holds one product status as a pair of nullable strings: a type value and its display name.
 */
package com.minolio.feature.product.abcmm.data.entity

data class OmItemStatus(
    val omItemStatusType: String?,  // 상품상태 구분값
    val omItemStatusNm: String?     // 상품상태명
)
