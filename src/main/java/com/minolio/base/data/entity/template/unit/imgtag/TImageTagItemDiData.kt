/*
 * Holds a nullable banner list and three string-typed UI settings as one template area item.
 */
package com.minolio.base.data.entity.template.unit.imgtag

import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.template.BaseTemplateAreaItem

data class TImageTagItemDiData(
    val banrList: ArrayList<BannerList>?,
    val hasUiMargin: String?,
    val hasUiKeyColor: String?,
    val hasUiFontSize : String?
) : BaseTemplateAreaItem()
