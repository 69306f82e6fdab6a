package com.minolio.feature.template.data.entity.unit.premium

import com.minolio.feature.product.abcmm.data.entity.DealItemUnit
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import java.util.ArrayList

/**
 * 한정 단품 특가
 */
data class TPMSpecialDealItemDiData(
    val itemList: ArrayList<DealItemUnit>?, // 상품 목록
): BaseTemplateItemDiData()
