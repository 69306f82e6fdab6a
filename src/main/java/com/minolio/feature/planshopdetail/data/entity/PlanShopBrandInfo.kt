/*
 * Holds nullable brandNm and linkUrl strings; two instances are equal when both fields match.
 */
package com.minolio.feature.planshopdetail.data.entity

data class PlanShopBrandInfo(
    val brandNm: String?,
    val linkUrl: String?
)
