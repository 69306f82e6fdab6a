/*
 * Holds a ctgNm and a nullable banrList of item entries.
 */
package com.minolio.feature.verticalstore.data.entity.lnb

data class VerticalLnbCategoryDiData(
        val ctgNm: String?,

        val banrList: ArrayList<VerticalLnbCategoryItemDiData>?,
)
