/*
 * Holds one sub-tab display item as nullable strings, with equality, copy and toString generated
 * by the data class.
 */
package com.minolio.feature.template.data.entity.unit.subtab

/**
 * Only openNewWindowYn has a default, "N", so callers must pass every other property, even if only
 * as null.
 */
data class TSubTabDiItem(
    val subPageId: String?,
    val imgFileNm: String?,
    val maiTitleNm1: String?,
    val maiTitleNm2: String?,
    val subtitlNm1: String?,
    val subtitlNm2: String?,
    val lnkdUrl: String?,
    val openNewWindowYn: String? = "N",
    val advertArea: String?,
    val bakgrndColrCdVal: String?,
    val wholeBakgrndColrCdVal: String?,
    val lineColrCdVal: String?,         // 경계선 색
    val mainTextColrCdVal: String?,
    val subTextColrCdVal: String?,
    val gradationToken: String?,
    val newBadgeYn: String?,
)
