/*
 * Balloon notice unit with eight nullable strings, maxCount and typeEndDate included, so any
 * parsing is up to the reader; equality skips inherited fields.
 */
package com.minolio.feature.abcmm.data.entity.module.unit.balloonnotice

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

data class BalloonNoticeDiData(
    val maiTitleNm1: String?,
    val bakgrndColrCdVal: String?,
    val textColrCdVal: String?,
    val btnColrCdVal: String?,
    val type: String?,
    val arrowType: String?,
    val typeEndDate: String?,
    val maxCount: String?
) : BaseClientModuleItemDiData()
