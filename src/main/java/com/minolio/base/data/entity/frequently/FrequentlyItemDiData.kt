/*
 * Holds a nullable list of ItemUnit results and a nullable hasNext flag.
 */
package com.minolio.base.data.entity.frequently

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import java.util.ArrayList

data class FrequentlyItemDiData(
    val resultList: ArrayList<ItemUnit>?,
    val hasNext:    Boolean?
)
