/*
 * Describes one brand entry; every field is nullable, so any may be absent.
 */
package com.minolio.feature.category.module.data.entity.unit.brandlistsimple

data class BrandListSimpleItemDiData(
    val brandId: String?,
    val brandNm: String?,
    val brandImg: String?,
    val linkUrl: String?,
)
