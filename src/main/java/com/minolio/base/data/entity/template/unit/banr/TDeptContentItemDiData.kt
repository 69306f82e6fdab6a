/*
 * Holds a template area listing content units, with optional top-area text.
 */
package com.minolio.base.data.entity.template.unit.banr

import com.minolio.base.data.entity.template.BaseTemplateAreaItem
import com.minolio.base.data.entity.varialbletemplate.TContentUnit

import java.util.ArrayList

/**
 * Only the top text has a default, which is null.
 */
data class TDeptContentItemDiData(
    val contentList: ArrayList<TContentUnit>?,
    val displayItemTopArea:String ? = null, // 상단 text 영역
) : BaseTemplateAreaItem()
