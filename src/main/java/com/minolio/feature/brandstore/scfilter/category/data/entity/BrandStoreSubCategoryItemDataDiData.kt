/*
 * Holds one page of category tab items with its page number, item count and next-page flag, and
 * every field is nullable.
 */
package com.minolio.feature.brandstore.scfilter.category.data.entity

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import java.util.ArrayList

data class BrandStoreSubCategoryItemDataDiData(
    val ctgItemList: ArrayList<ItemUnit>?,
    val page: Int?,
    val itemCount: Int?,
    val hasNext: Boolean?,
)
