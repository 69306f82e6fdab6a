/*
 * Holds two nullable discount benefit texts for a post promotion.
 */
package com.minolio.feature.template.data.entity.unit.post

data class TPostPromDiData(
    // 할인혜택
    val prvdPrftStr: String?,
    // 할인기준 혜택
    val critnPrftPrftStr: String?
)
