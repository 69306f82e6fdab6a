/*
 * Carries one template area made of an optional banner list, an optional list of deal items and
 * the right-angle image flag that THasImgRightAngleOption requires.
 */
package com.minolio.base.data.entity.template.unit.item

import com.minolio.base.data.entity.BannerList
import com.minolio.feature.product.abcmm.data.entity.DealItemUnit
import com.minolio.base.data.entity.template.BaseTemplateAreaItem
import com.minolio.base.data.entity.template.THasImgRightAngleOption

/**
 * As a data class, equals and copy cover all three constructor values.
 */
data class TTogetherItemDiData(
    val banr: BannerList?,
    val itemList: ArrayList<DealItemUnit>?,
    override val hasImgRightAngle: String?
) : BaseTemplateAreaItem(), THasImgRightAngleOption
