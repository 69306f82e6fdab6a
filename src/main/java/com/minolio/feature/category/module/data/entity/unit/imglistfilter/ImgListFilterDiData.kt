/*
 * Carries a nullable list of filter unit items for an image-list filter module, and extends the
 * shared client module item base.
 */
package com.minolio.feature.category.module.data.entity.unit.imglistfilter

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import java.util.ArrayList

data class ImgListFilterDiData(
    val filterList: ArrayList<FilterUnitItemDiData>?
) : BaseClientModuleItemDiData()
