package com.minolio.feature.template.data.entity.unit.item.together._04

import com.api.banner.data.entity.BannerList
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import com.minolio.feature.template.data.entity.unit.abcmm.ITFontUiOption
import com.minolio.feature.template.data.entity.unit.abcmm.ITRoundUiOption
import java.util.ArrayList

/**
 * 배너 + 상품
 */
data class TTogetherItem04DiData(
    val banr: BannerList?,
    val itemList: ArrayList<ItemUnit>?,

    val hasItemListView: String?,
    val showOnlyItemPrice: String?,
    override val hasImgRightAngle: String?,
    override val hasImgRounded: String?,
    override val applySsgFont: String?
) : BaseTemplateItemDiData(), ITRoundUiOption, ITFontUiOption
