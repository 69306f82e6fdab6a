/*
 * Holds a nullable brand list and a string-typed text setting as a template area item.
 */
package com.minolio.base.data.entity.template.unit.item

import com.minolio.base.data.entity.BrandList
import com.minolio.base.data.entity.template.BaseTemplateAreaItem

data class TBrandTripleItemDiData(
    val hasDeptTextUi:String?,
    val list:ArrayList<BrandList>?

) : BaseTemplateAreaItem()
