/*
 * Nullable display component name with link type and link URL.
 */
package com.minolio.feature.nontemplate.planshopdetail.data.entity

data class GroupPlanShop (
    val dispCmptNm: String?,
    val lnkdType: String?,
    val lnkdUrl: String?
)
