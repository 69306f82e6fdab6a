/*
 * A brand-list module unit that carries a title, a link and brand entries, typed as a
 * BaseClientModuleItemDiData subtype.
 */
package com.minolio.feature.category.module.data.entity.unit.brandlist

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import java.util.ArrayList

data class BrandListDiData(
    val title: String?,
    val linkUrl: String?,
    val brandList: ArrayList<BrandListItemDiData>?
) : BaseClientModuleItemDiData()
