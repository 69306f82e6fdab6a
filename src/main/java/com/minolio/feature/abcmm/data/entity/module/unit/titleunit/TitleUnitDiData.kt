/*
 * Holds a title unit's titles, subtitles, margins, link and image values as nullable strings, plus
 * advertising fields. Overrides fill the advert source contract from constructor values, fixing
 * the unit type and deriving the advertising flag.
 */
package com.minolio.feature.abcmm.data.entity.module.unit.titleunit

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import unnamed.AdUnitType
import unnamed.AdvertInfo as AdvertiseSource

/**
 * advertPvYn is private and read only through isAdvertPvYn, yet as a data class property it still
 * takes part in equals, hashCode and copy.
 */
data class TitleUnitDiData(
    val maiTitleNm1: String?,
    val maiTitleNm2: String?,
    val subtitlNm1: String?,
    val subtitlNm2: String?,
    val topMargin: String?,
    val bottomMargin: String?,
    val advertArea: Boolean?,
    val advertInfo: String?,
    val moreUrl: String?,
    val mainImgUrl: String?,
    private val advertPvYn: String?,
    override val itemId: String?,
    override val advertAcctId: String?,
    override val advertBidId: String?,
    override val advertBilngTypeCd: String?,
    override val advertKindCd: String?,
    override val advertExtensTeryDivCd: String?,
    override val priorAdvertAcctGrpId: String?,
    override val advertAcctClsId: String?,
    override val adIdx: String?
) : BaseClientModuleItemDiData(), AdvertiseSource {
    /**
     * Constant for every instance; no constructor value changes it.
     */
    override val adUnitType: AdUnitType get() = AdUnitType.BANR
    /**
     * Both null and false give false; only an explicit true marks the unit as advertising.
     */
    override val isAdvertise get() = advertArea == true

    // A missing flag counts as enabled; only "N" disables it
    val isAdvertPvYn get() = advertPvYn == null || advertPvYn != "N"
}
