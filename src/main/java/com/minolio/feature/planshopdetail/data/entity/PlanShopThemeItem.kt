package com.minolio.feature.planshopdetail.data.entity

/**
 * 기획전숍 - 테마 정보
 */
data class PlanShopThemeItem(
    val dispCmptId: String?,        // 전시컴포넌트ID
    val cornrId: String?,           // 코너ID
    val themeId: String?,           // 테마ID
    val themeNm: String?,           // 테마명
    val cornrSetDivCd: String?,     // 코너세트구분코드
    val aplSiteNo: String?          // 적용사이트번호
)
