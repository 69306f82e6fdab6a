package com.minolio.feature.search.result.data.entity.unit.collectionbanr

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleBannerList
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

// 기획전 배너
data class CollectionBanrDiData(
    val banrData: ClientModuleBannerList?
) : BaseClientModuleItemDiData()
