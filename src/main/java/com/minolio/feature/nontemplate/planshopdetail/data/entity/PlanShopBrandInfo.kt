/*
 * Nullable brand name and link URL for a plan shop.
 */
package com.minolio.feature.nontemplate.planshopdetail.data.entity

data class PlanShopBrandInfo (
    val brandNm: String?,
    val linkUrl: String?
)
