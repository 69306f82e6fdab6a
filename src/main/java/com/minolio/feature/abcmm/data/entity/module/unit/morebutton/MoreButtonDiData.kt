/*
 * Holds a title, a URL string and a nested MoreButtonItemDiData, all nullable, as a
 * BaseClientModuleItemDiData subtype.
 */
package com.minolio.feature.abcmm.data.entity.module.unit.morebutton

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

data class MoreButtonDiData (
    val title: String?,
    val moreUrl: String?,
    val moreData: MoreButtonItemDiData?
) : BaseClientModuleItemDiData()
