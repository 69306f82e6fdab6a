/*
 * Category payload with nullable view type, display level and item detail.
 */
package com.minolio.feature.legacy.data.entity

data class CategoryDtl(
    val defaultViewType: String?,
    val dispCtgLvl: Int?,
    val itemDtl: ItemDtl?,
)
