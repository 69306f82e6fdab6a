/*
 * Nullable display category name and link URL for a plan shop.
 */
package com.minolio.feature.nontemplate.planshopdetail.data.entity

data class PlanShopCategoryInfo (
    val dispCtgNm: String?,
    val linkUrl: String?
)
