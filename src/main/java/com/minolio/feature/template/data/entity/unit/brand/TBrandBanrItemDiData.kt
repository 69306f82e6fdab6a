package com.minolio.feature.template.data.entity.unit.brand

import com.minolio.feature.template.data.entity.BaseTemplateItemDiData

import java.util.ArrayList

// 브랜드 배너 아이템 유닛
data class TBrandBanrItemDiData (
    val brandList: ArrayList<TBrandBanrItemInnerDiData>?,
    val displayItemTopArea: String?,
    val hasImgRounded: String?
): BaseTemplateItemDiData()
