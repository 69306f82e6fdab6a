/*
 * Carries only a single nullable product name for a special mall item.
 */
package com.minolio.base.data.entity

data class SpclMallItemStatus (

    val spclMallItemNm: String? //상품명
)
