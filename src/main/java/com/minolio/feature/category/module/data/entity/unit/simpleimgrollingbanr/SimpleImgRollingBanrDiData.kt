/*
 * Holds a nullable list of ClientModuleBannerList entries as a BaseClientModuleItemDiData subtype,
 * with data-class equality and copy.
 */
package com.minolio.feature.category.module.data.entity.unit.simpleimgrollingbanr

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleBannerList
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import java.util.ArrayList

data class SimpleImgRollingBanrDiData(
    val banrList: ArrayList<ClientModuleBannerList>?,
): BaseClientModuleItemDiData()
