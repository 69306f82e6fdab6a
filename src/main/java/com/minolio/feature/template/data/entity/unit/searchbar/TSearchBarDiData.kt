package com.minolio.feature.template.data.entity.unit.searchbar

import com.minolio.feature.filter.abcmm.data.entity.IFilterItemOutside
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData

/**
 *  검색바
 *
 * @property spcshopId 안심예약 샵아이디
 * @property spcshopNm 안심예약 샵이름
 */
data class TSearchBarDiData(
    val autocmpUrl: String?,
    val modulePropId: String?,
    val mainTitle1ColorCd: String?,
    val subtitlNm2: String?,
    val linkUrl: String?,
    val hasUiMargin: String?,
    override val key: String?,
    override val value: String?,
    override val filterType: String?,
    override val colorCd: String?,
    override val keepFilterName: String?,
    val spcshopId: String?,
    val spcshopNm: String?
): BaseTemplateItemDiData(), IFilterItemOutside
