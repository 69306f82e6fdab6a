/*
 * Template item data holding a nullable list of inner entries, a label text, and display flags
 * kept as nullable strings.
 */
package com.minolio.feature.template.data.entity.unit.premium

import com.minolio.feature.template.data.entity.BaseTemplateItemDiData

data class TPMTogetherItemDiData(
    val contentList: ArrayList<TPMTogetherItemInnerDiData>?,
    val hasEngBrandNm: String?, // 영문브랜드명표시여부
    val hasVerticalAlignment: String?, // 텍스트 수직 정렬 여부
    val labelText: String?,
    val hasNoBlur: String?
) : BaseTemplateItemDiData()
