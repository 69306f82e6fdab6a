package com.minolio.feature.template.data.entity.unit.premium

import com.minolio.feature.product.abcmm.data.entity.DealItemUnit
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import java.util.ArrayList

/**
 * 타임특가 상품 영역
 */
data class TPMTimeDealItemDiData(
    val itemList: ArrayList<DealItemUnit>?, // 타임딜 아이템
    val linkUrl: String?, // 바로가기 URL
    val hasEngBrandNm: String?, // 영문 브랜드명 노출 여부
): BaseTemplateItemDiData()
