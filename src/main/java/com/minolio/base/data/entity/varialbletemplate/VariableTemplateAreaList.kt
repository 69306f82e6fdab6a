/*
 * Carries one page of variable-template areas as nested item lists, plus paging and layout
 * metadata.
 */
package com.minolio.base.data.entity.varialbletemplate

import com.minolio.base.data.entity.template.TPageOption as TPageOptn
import unnamed.LayoutType

/**
 * Every field defaults: an empty list, the string "false" for hasNext, the grid layout type.
 */
data class VariableTemplateAreaList(
    val areaList: ArrayList<ArrayList<VariableTemplateAreaItem>>? = ArrayList(),
    val pageOptn: TPageOptn? = null,
    val hasNext: String? = "false",
    val layoutType: String? = LayoutType.GRID.type,
    val state: String? = "",
    val title: String? = "",
    val reaTeryNm: String? = ""
)
