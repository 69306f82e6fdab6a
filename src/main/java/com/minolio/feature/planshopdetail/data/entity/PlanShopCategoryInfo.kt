/*
 * Holds nullable dispCtgNm and linkUrl strings; two instances are equal when both fields match.
 */
package com.minolio.feature.planshopdetail.data.entity

data class PlanShopCategoryInfo(
    val dispCtgNm: String?,
    val linkUrl: String?
)
