/*
 * One page of the item list; hasNext may be null, not just false.
 */
package com.minolio.feature.nontemplate.frequently.data.entity

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

data class FrequentlyItemDiData(
    val resultList: ArrayList<ItemUnit>?,
    val hasNext: Boolean?
)
