/*
 * Pairs nullable brand and category info for a plan shop layer.
 */
package com.minolio.feature.nontemplate.planshopdetail.data.entity

data class EndPlanShopLayer (
    val brandInfo: PlanShopBrandInfo?,
    val categoryInfo: PlanShopCategoryInfo?
)
