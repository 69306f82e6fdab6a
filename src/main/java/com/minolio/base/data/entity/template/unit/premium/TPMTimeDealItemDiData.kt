package com.minolio.base.data.entity.template.unit.premium

import com.minolio.feature.product.abcmm.data.entity.DealItemUnit
import com.minolio.base.data.entity.template.BaseTemplateAreaItem

import java.util.ArrayList

/**
 * 템플릿 타임딜 상품인 경우
 * @property itemList 상품목록
 * @property linkUrl 전체보기링크
 * @property hasEngBrandNm 영문 브랜드명 노출여부
 */
data class TPMTimeDealItemDiData(
    val itemList: ArrayList<DealItemUnit>?,
    val linkUrl: String?,
    val hasEngBrandNm: String?
) : BaseTemplateAreaItem()
