/*
 * Holds label styles for each part of a displayed product price.
 */
package com.minolio.base.data.entity.themeset

data class PriceSet(
    val releaseInfo: LabelInfo,
    val strikeOutInfo: LabelInfo,
    val dcInfo: LabelInfo,
    val dispPrcInfo: LabelInfo,
    val dispPrcUnitInfo: LabelInfo,
    val unitPrcInfo: LabelInfo
)
