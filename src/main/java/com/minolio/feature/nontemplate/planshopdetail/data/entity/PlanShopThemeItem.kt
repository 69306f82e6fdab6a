/*
 * Immutable data class of six nullable strings, compared and copied by value.
 */
package com.minolio.feature.nontemplate.planshopdetail.data.entity

data class PlanShopThemeItem(
    val dispCmptId: String?,
    val cornrId: String?,
    val themeId: String?,
    val themeNm: String?,
    val cornrSetDivCd: String?,
    val aplSiteNo: String?,
)
