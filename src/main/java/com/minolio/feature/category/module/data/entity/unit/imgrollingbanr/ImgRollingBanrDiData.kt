/*
 * Carries a nullable list of ClientModuleBannerList entries as one module item.
 */
package com.minolio.feature.category.module.data.entity.unit.imgrollingbanr

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleBannerList
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import java.util.ArrayList

/**
 * A null banrList differs from an empty one, and the ArrayList stays mutable after construction.
 */
data class ImgRollingBanrDiData(
    val banrList: ArrayList<ClientModuleBannerList>?
) : BaseClientModuleItemDiData()
