package com.minolio.base.data.entity.template.unit.ctgtab

import com.minolio.base.data.entity.template.BaseTemplateAreaItem

/**
 * 07_카테고리 티어(카테고리 탭)-태그타입
 */
data class TCategoryTabTagDiData(
    val dispCtgList: ArrayList<TCategoryTabContentDiData>?,
    val bakgrndColrCdVal: String?,
    val textColorCdVal: String?,
) : BaseTemplateAreaItem()
