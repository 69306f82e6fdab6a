/*
 * Holds six read-only nullable strings, so callers must null-check each field before use.
 */
package com.minolio.base.data.entity

data class BothShppData(
    val psblYn: String?,
    val otherSiteNo: String?,
    val otherSiteDpNm: String?,
    val otherSalestrNo: String?,
    val otherCartableYn: String?,
    val otherItemLnkd: String?
)
