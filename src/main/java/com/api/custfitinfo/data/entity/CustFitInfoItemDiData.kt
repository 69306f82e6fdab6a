/*
 * Holds one fit-info entry as nullable strings: four id and name pairs, one per level, plus
 * custRegInfoCntt and mbrId.
 */
package com.api.custfitinfo.data.entity

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class CustFitInfoItemDiData (
        val custFitInfoId: String?,
        val custFitInfoNm: String?,

        val custFitInfoAddId: String?,
        val custFitInfoAddNm: String?,

        val custFitInfoAttrGrpId: String?,
        val custFitInfoAttrGrpNm: String?,

        val custFitInfoAttrId: String?,
        val custFitInfoAttrNm: String?,

        val custRegInfoCntt: String?,
        val mbrId: String?
)
