/*
 * Pairs a nullable categoryList with a nullable serviceList; either may be absent.
 */
package com.minolio.feature.verticalstore.data.entity.lnb

data class VerticalLnbDiData(
        val categoryList: ArrayList<VerticalLnbCategoryDiData>?,

        val serviceList: ArrayList<VerticalLnbServiceBanrItemDiData>?,
)
