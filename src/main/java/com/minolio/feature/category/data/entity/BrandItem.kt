/*
 * Holds one brand entry: id, name, image and link URL, all nullable.
 */
package com.minolio.feature.category.data.entity

data class BrandItem(
    val brandId: String?,
    val brandNm: String?,
    val brandImg: String?,
    val linkUrl: String?
)
