/*
 * Holds nullable string fields only; flags such as psblYn are kept as strings, not Booleans.
 */
package com.minolio.feature.product.abcmm.data.entity

data class BothShppData(
        val psblYn: String?,
        val otherSiteNo: String?,
        val otherSiteDpNm: String?,
        val otherSalestrNo: String?,
        val otherCartableYn: String?,
        val otherItemLnkd: String?
)
