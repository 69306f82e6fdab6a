/*
 * Holds an optional list of client module banners as a single module item that extends the shared
 * base item data type.
 */
package com.minolio.feature.search.result.data.entity.unit.triplebanr

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleBannerList
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

data class TripleBanrDiData(
    val tripleBanrList: ArrayList<ClientModuleBannerList>?
) : BaseClientModuleItemDiData()
