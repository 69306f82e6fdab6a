/*
 * Holds nullable rows of template area items, with page options and title; hasNext is the string
 * "false" and layout is grid by default.
 */
package com.minolio.base.data.entity.template

import com.minolio.base.data.entity.template.TPageOption as TPageOptn
import unnamed.LayoutType

data class TemplateAreaList(
    val areaList: ArrayList<ArrayList<out BaseTemplateAreaItem>?>? = ArrayList(),
    val pageOptn: TPageOptn? = null,
    val hasNext: String? = "false",
    val layoutType: String? = LayoutType.GRID.type,
    val state: String? = "",
    val title: String? = ""
)
