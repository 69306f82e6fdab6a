/*
 * Attribute record of three nullable strings; only the id has no default, the others start null.
 */
package com.minolio.feature.product.review.data.entity

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class CustFitInfoAttr(
    val custFitInfoAttrId : String?,
    val custFitInfoAttrNm : String? = null,
    val custRegInfoCntt : String? = null
)
