/*
 * Holds category items with their count, sort value and a hasNext flag, the last three as nullable
 * strings.
 */
package com.minolio.feature.specialstore.abcmm.data.entity

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

import java.util.ArrayList

data class SpecialStoreItemDiData(
    val hasNext: String?,
    val itemCount: String?,
    val ctgItemList: ArrayList<ItemUnit>?,
    val sort: String?

)
