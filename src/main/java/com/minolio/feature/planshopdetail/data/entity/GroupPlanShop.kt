/*
 * Holds three nullable strings as an immutable value whose instances compare equal by content.
 */
package com.minolio.feature.planshopdetail.data.entity

data class GroupPlanShop(
    val dispCmptNm: String?,
    val lnkdType: String?,
    val lnkdUrl: String?
)
