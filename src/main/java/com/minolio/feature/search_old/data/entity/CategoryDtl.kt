/*
 * Carries nullable defaultViewType, dispCtgLvl and itemDtl values.
 */
package com.minolio.feature.search_old.data.entity

import com.minolio.feature.legacy.data.entity.ItemDtl

data class CategoryDtl (
    val defaultViewType: String?,
    val dispCtgLvl: Int?,
    val itemDtl: ItemDtl?
)
