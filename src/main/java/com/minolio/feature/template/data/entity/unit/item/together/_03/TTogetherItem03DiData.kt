/*
 * Groups several banner-and-item entries under one template item, with shared display flags kept
 * as nullable strings.
 */
package com.minolio.feature.template.data.entity.unit.item.together._03

import com.minolio.feature.template.data.entity.BaseTemplateItemDiData

data class TTogetherItem03DiData(
    val contentList: ArrayList<TTogetherItem03InnerDiData>?,
    val hasEngBrandNm: String?,
    val hasHoriScroll: String?,
    val hasDeptTextUi: String?,
    val textColorCdVal: String?
): BaseTemplateItemDiData()
