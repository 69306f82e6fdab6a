package com.minolio.base.data.entity.template.unit.premium

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.base.data.entity.template.BaseTemplateAreaItem

import java.util.ArrayList

/**
 * 탬플릿 상품인 경우
 * @property hasVertical 세로구분선 노출여부
 * @property hasEngBrandNm 영문 브랜드명 노출여부
 * @property itemList 상품목록
 * @property linkUrl 전체보기 링크
 */
data class TPMItemUnitDiData(
    val hasVertical: String?,
    val hasEngBrandNm: String?,
    val itemList: ArrayList<ItemUnit>?,
    val linkUrl: String?
) : BaseTemplateAreaItem()
