package com.minolio.feature.template.data.entity.unit.brand

import com.minolio.feature.template.data.entity.BaseTemplateItemDiData

import java.util.ArrayList

import unnamed.StringUtils

data class TBrandRankSwipeDiData(
    val brands: ArrayList<TBrandRankSwipeDiItem>?,
    /* 브랜드 태그 노출 여부 */ val brandOnly: String?,
    /* 상품 원형 이미지 사용 여부 */ val hasImgRounded: String?,
) : BaseTemplateItemDiData() {
    /* brandOnly Y면 브랜드 태그 미노출 N이면 브랜드 태그 노출 */
    fun isHiddenOption(): Boolean {
        // Unless brandOnly passes both isValid and isBoolean, this returns true, so the tag stays
        // hidden by default.
        return if (StringUtils.isValid(brandOnly) && StringUtils.isBoolean(brandOnly)) {
            StringUtils.isTrue(brandOnly)
        } else true
    }
}
