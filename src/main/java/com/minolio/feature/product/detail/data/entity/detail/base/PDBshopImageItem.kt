/*
 * Pairs an image file name with its replacement text, both nullable.
 */
package com.minolio.feature.product.detail.data.entity.detail.base

data class PDBshopImageItem(
    val imgFileNm: String?,
    val rplcTextNm: String?
)
