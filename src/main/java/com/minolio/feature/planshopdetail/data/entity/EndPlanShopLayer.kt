/*
 * Pairs an optional brand part and an optional category part; either or both may be null.
 */
package com.minolio.feature.planshopdetail.data.entity

data class EndPlanShopLayer(
    val brandInfo: PlanShopBrandInfo?,
    val categoryInfo: PlanShopCategoryInfo?
)
