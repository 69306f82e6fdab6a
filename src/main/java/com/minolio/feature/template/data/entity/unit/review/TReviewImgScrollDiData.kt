/*
 * Template item data holding a nullable item list and overriding the hasImgRightAngle and
 * hasImgRounded flags declared by ITRoundUiOption, both nullable strings.
 */
package com.minolio.feature.template.data.entity.unit.review

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import com.minolio.feature.template.data.entity.unit.abcmm.ITRoundUiOption

data class TReviewImgScrollDiData(
    override val hasImgRightAngle: String?,
    override val hasImgRounded: String?,
    val itemList: ArrayList<ItemUnit>?,
) : BaseTemplateItemDiData(), ITRoundUiOption
