/*
 * Groups a list of ItemUnit entries with hasNext and itemCount, both kept as nullable strings.
 */
package com.minolio.feature.scfilter.brandproducts.data.entity

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

data class BrandProductsItemDiData(
    val hasNext: String?,
    val itemCount: String?,
    val itemList: ArrayList<ItemUnit>?
)
