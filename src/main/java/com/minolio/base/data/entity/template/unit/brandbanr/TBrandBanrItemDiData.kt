/*
 * Wraps a nullable list of BrandBanner entries as one template area item.
 */
package com.minolio.base.data.entity.template.unit.brandbanr

import com.minolio.base.data.entity.template.BaseTemplateAreaItem

import java.util.ArrayList

/**
 * Unlike BrandBanner, no field has a default value.
 */
data class TBrandBanrItemDiData(
    val brandList: ArrayList<BrandBanner>?,
    val displayItemTopArea: String?,
    val hasImgRounded: String?
): BaseTemplateAreaItem()
