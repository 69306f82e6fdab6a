/*
 * Module item subtype whose only content is a nullable list of QuickHoriBannerItemDiData entries.
 */
package com.minolio.feature.search.aipick.data.entity.unit.quickhoribanner

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

data class QuickHoriBannerDiData(
    val dataList : ArrayList<QuickHoriBannerItemDiData>?
) : BaseClientModuleItemDiData()
