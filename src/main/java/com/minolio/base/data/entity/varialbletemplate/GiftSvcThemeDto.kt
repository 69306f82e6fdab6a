package com.minolio.base.data.entity.varialbletemplate

/**
 * 선물하기 브랜드관 텝 - 테마 필터 아이템
 */
data class GiftSvcThemeDto(
    val cornrCmptId: String? = null,
    val cornrSetId: String? = null,
    val genderFilterList: ArrayList<GiftSvcKeyword>? = null,
    val isActivated: String? = null, // 테마필터 클릭여부
    val priceFilterList: ArrayList<PriceFilter>? = null
)
