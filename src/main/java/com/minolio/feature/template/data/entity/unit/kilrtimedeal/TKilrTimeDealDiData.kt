/*
 * Holds the colour codes, link URL and flags of a time-deal unit, all as nullable strings, in the
 * shape of a TCmmItemDiData.
 */
package com.minolio.feature.template.data.entity.unit.kilrtimedeal

import com.minolio.feature.template.data.entity.unit.item.TCmmItemDiData

data class TKilrTimeDealDiData(
    val bakgrndColrCdVal: String?,
    val titleColrCdVal: String?,
    val iconColrCdVal: String?,
    val linkUrl : String?,
    val hasNoTimeDealText: String?,
    val hasHoriScroll: String?,
    val hasExpsrStrikeOutPrc: String?
) : TCmmItemDiData()
