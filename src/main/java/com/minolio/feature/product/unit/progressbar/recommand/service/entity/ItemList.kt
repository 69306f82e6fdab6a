/*
 * Carries one page of recommended items, keeping the next-page flag and count as nullable strings.
 */
package com.minolio.feature.product.unit.progressbar.recommand.service.entity

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import java.util.ArrayList

data class ItemList(
    val hasNext: String?,
    val itemList: ArrayList<ItemUnit>?,
    val itemCount: String?
)
