/*
 * A template item that holds the hasDeptTextUi string and a nullable list of brand entries.
 */
package com.minolio.feature.template.data.entity.unit.item

import com.minolio.feature.template.data.entity.BaseTemplateItemDiData

data class TBrandTripleItemDiData(
    val hasDeptTextUi: String?,
    val list: ArrayList<TBrandTripeItemItemDiData>?
) : BaseTemplateItemDiData()
