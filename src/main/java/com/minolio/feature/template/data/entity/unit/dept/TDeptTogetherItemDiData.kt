package com.minolio.feature.template.data.entity.unit.dept

import com.minolio.feature.template.data.entity.BaseTemplateItemDiData

/**
 * 백화점에서 쓰이는 함께보면 좋을 상품
 */
data class TDeptTogetherItemDiData(val contentList: ArrayList<TDeptTogetherItemInnerDiData>?) :
    BaseTemplateItemDiData()
