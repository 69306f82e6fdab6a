package com.minolio.base.data.entity.template.unit.premium

import com.minolio.base.data.entity.template.BaseTemplateAreaItem

import java.util.ArrayList

/**
 * 탬플릿 함께쓰면 좋은 애들 인 경우
 * @property contentList 콘텐츠 목록
 * @property hasEngBrandNm 영문 브랜드명 노출여부
 * @property hasVerticalAlignment 구분선 노출여부
 */
data class TPMTogetherItemDiData(
    val contentList: ArrayList<TPMTogetherItemInnerDiData>?,
    val hasEngBrandNm: String?,
    val hasVerticalAlignment: String?
) : BaseTemplateAreaItem()
