package com.minolio.feature.template.data.entity.unit.premium

import com.minolio.feature.product.abcmm.data.entity.DealItemUnit
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import java.util.ArrayList

/**
 * 가로 스와이프 상품 목록(1개씩 보여짐)
 */
data class TPMItemSingleSwipeDiData(
    val itemList: ArrayList<DealItemUnit>?,
): BaseTemplateItemDiData()
