/*
 * Holds one template item's heading, a button label and link, an expand-all flag kept as a string,
 * and its list of brand entries.
 */
package com.minolio.feature.template.data.entity.unit.brand

import com.minolio.feature.template.data.entity.BaseTemplateItemDiData

import java.util.ArrayList

/**
 * Every field is nullable, so callers must handle a missing title, button or brand list.
 */
data class TBrandRankRollingDiData(
    /* 제목 명 */ val titleNm: String?,
    /* 버튼 명 */ val btnTitleNm: String?,
    /* URL */ val btnLinkUrl: String?,
    /* 전체보기 노출 여부 */ val hasExpandAll: String?,
    val brandBests: ArrayList<TBrandRankRollingInnderDiData>?,
) : BaseTemplateItemDiData()
