/*
 * One page of sub-category items with page number, item count and a hasNext flag; all fields are
 * nullable.
 */
package com.minolio.feature.brandstore.scfilter.categorynew.data.entity

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import java.util.ArrayList

data class BrandStoreSubCategoryItemDataNewDiData(
    val ctgItemList: ArrayList<ItemUnit>?,
    val page: Int?,
    val itemCount: Int?,
    val hasNext: Boolean?
)
