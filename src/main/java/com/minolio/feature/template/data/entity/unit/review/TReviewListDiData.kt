/*
 * Same fields as TReviewImgScrollDiData: a nullable item list plus the hasImgRightAngle and
 * hasImgRounded strings overridden from ITRoundUiOption, as template item data.
 */
package com.minolio.feature.template.data.entity.unit.review

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import com.minolio.feature.template.data.entity.unit.abcmm.ITRoundUiOption

data class TReviewListDiData(
    override val hasImgRightAngle: String?,
    override val hasImgRounded: String?,
    val itemList: ArrayList<ItemUnit>?,
) : BaseTemplateItemDiData(), ITRoundUiOption
