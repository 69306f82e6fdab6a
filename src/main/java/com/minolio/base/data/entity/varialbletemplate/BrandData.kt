package com.minolio.base.data.entity.varialbletemplate

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import java.util.ArrayList

/**
 * One brand of a variable template area: its id, the page its "more" button links to (null or
 * empty for none) and its products. Every field is nullable.
 */
data class BrandData(
    val brandId: String?,
    val lnkdUrl: String?,
    val itemList: ArrayList<ItemUnit>?
)
