package com.minolio.feature.template.data.entity.unit.item

import com.minolio.base.data.entity.BannerList
import com.minolio.feature.product.abcmm.data.entity.DealItemUnit
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import com.minolio.feature.template.data.entity.unit.abcmm.ITHasImgRightAngleOption

/**
 *  Data - 템플릿 - 같이샀어요(TTogether) - 아이템 상세
 */
data class TTogetherItemDiData(
    val banr: BannerList?,
    val itemList: ArrayList<DealItemUnit>?,
    override val hasImgRightAngle: String?
): BaseTemplateItemDiData(), ITHasImgRightAngleOption
