package com.minolio.base.data.entity.template.unit.premium

import com.minolio.feature.product.abcmm.data.entity.DealItemUnit
import com.minolio.base.data.entity.template.BaseTemplateAreaItem

import java.util.ArrayList

/**
 * 템플릿 스페셜딜 상품인 경우
 * @property itemList 상품목록
 */
data class TPMSpecialDealItemDiData(
    val itemList: ArrayList<DealItemUnit>?
) : BaseTemplateAreaItem()
