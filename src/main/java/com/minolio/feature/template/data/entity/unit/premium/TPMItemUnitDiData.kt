package com.minolio.feature.template.data.entity.unit.premium

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import java.util.ArrayList

/**
 * 상품 단품형
 */
data class TPMItemUnitDiData(
    val hasVertical: String?, // 세로형 상품 여부
    val hasEngBrandNm: String?, // 영문 브랜드명 노출 여부
    val itemList: ArrayList<ItemUnit>?, // 상품 목록
    val linkUrl: String?, // 바로가기 URL
): BaseTemplateItemDiData()
