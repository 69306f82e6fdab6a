/*
 * Pairs an optional banner with an optional deal item list for one template entry, and adds the
 * image corner options from ITRoundUiOption.
 */
package com.minolio.feature.template.data.entity.unit.item.together._01

import com.api.banner.data.entity.BannerList
import com.minolio.feature.product.abcmm.data.entity.DealItemUnit
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import com.minolio.feature.template.data.entity.unit.abcmm.ITRoundUiOption

/**
 * Both corner options are nullable strings, not booleans.
 */
data class TTogetherItemDiData(
    val banr: BannerList?,
    val itemList: ArrayList<DealItemUnit>?,
    override val hasImgRightAngle: String?,
    override val hasImgRounded: String?,
): BaseTemplateItemDiData(), ITRoundUiOption
