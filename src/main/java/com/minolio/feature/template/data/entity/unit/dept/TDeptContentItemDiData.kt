package com.minolio.feature.template.data.entity.unit.dept

import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import com.minolio.feature.template.data.entity.unit.content.TContentItemDiData

/**
 * 백화점 탭형내용
 */
data class TDeptContentItemDiData(
    val contentList: ArrayList<TContentItemDiData>?,
    val displayItemTopArea: String?
) : BaseTemplateItemDiData()
