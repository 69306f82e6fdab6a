/*
 * Shop item filter area carrying two separate nullable lists of filter items.
 */
package com.minolio.base.data.entity.template.unit

import com.minolio.base.data.entity.template.BaseTemplateAreaItem

data class TShppItemFilter(
    val filterList: ArrayList<TShppItemFilterItem>?,
    val filterList2: ArrayList<TShppItemFilterItem>?
) : BaseTemplateAreaItem()
