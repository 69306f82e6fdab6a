package com.minolio.feature.template.data.entity.unit.brand

import com.minolio.feature.template.data.entity.BaseTemplateItemDiData

import java.util.ArrayList

// 브랜드 랭킹 아이템 유닛
data class TBrandRankItemDiData(
    val contentList : ArrayList<TBrandRankItemDiItem>?,
    val displayItemTopArea: String?
): BaseTemplateItemDiData()
