/*
 * Carries the brand fields of a header's brandInfo, each of which may be null.
 */
package com.minolio.feature.scfilter.brandproducts.data.entity

data class BrandInfoDiData(
    val brandId: String?,
    val brandNm: String?,
    val useYn: String?,
    val brandUrl: String?,
)
