/*
 * Top-level item response payload, pairing nullable item data with nullable filter data.
 */
package com.minolio.feature.brandstore.scfilter.categorynew.data.entity

data class BrandStoreSubCategoryItemNewDiData(
    val ctgItemData: BrandStoreSubCategoryItemDataNewDiData?,
    val filterData: BrandStoreSubCategoryFilterNewDiData?
)
