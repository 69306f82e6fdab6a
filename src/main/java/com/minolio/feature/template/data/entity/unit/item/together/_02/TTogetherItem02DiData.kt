package com.minolio.feature.template.data.entity.unit.item.together._02

import com.api.banner.data.entity.BannerList
import com.minolio.feature.product.abcmm.data.entity.DealItemUnit
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData

/**
 * 딜 타입
 */
data class TTogetherItem02DiData(
    val banr: BannerList?,
    val itemList: ArrayList<DealItemUnit>?,
    val maiTitleNm1: String?,
    val bakgrndColrCdVal: String?,
    val textColrCdVal: String?,
    val hasTextBlack: String?,
    val linkUrl: String?,
): BaseTemplateItemDiData()
