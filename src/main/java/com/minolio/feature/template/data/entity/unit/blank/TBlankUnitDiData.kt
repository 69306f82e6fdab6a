package com.minolio.feature.template.data.entity.unit.blank

import com.minolio.feature.template.data.entity.BaseTemplateItemDiData

//- 여백 (빈 공간)
data class TBlankUnitDiData(
    val width: String?, // 가로
    val height: String?, // 세로
    val bakgrndColrCdVal: String? // 배경 색상 코드
) : BaseTemplateItemDiData()
