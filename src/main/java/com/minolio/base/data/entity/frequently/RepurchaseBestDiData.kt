/*
 * Has the same nullable ItemUnit list and hasNext flag as FrequentlyItemDiData.
 */
package com.minolio.base.data.entity.frequently

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import java.util.ArrayList

data class RepurchaseBestDiData(
    val resultList: ArrayList<ItemUnit>?,
    val hasNext:    Boolean?
)
