package com.minolio.base.data.entity.template.unit.blank

import com.minolio.base.data.entity.template.BaseTemplateAreaItem

// 빈공간 컴포넌트
data class TBlankUnitDiData(
    val width: String?,
    val height: String?,
    val bakgrndColrCdVal: String?
): BaseTemplateAreaItem()
