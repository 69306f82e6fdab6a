/*
 * One brand entry in a brand list: id, name, image and link, all nullable.
 */
package com.minolio.feature.category.module.data.entity.unit.brandlist

data class BrandListItemDiData(
    val brandId: String?,
    val brandNm: String?,
    val brandImg: String?,
    val linkUrl: String?
)
