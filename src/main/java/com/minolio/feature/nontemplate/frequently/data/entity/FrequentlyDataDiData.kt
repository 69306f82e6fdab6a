/*
 * Setup payload for the frequent-purchase screen: display categories, shipping options and sorting
 * options, each list possibly null.
 */
package com.minolio.feature.nontemplate.frequently.data.entity

import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData

data class FrequentlyDataDiData(
    val categories: ArrayList<DisplayCategoryItemDiData>?,
    val shippingTypes: ArrayList<FrequentlyDataFilterItemDiData>?,
    val sortingTypes: ArrayList<FrequentlyDataFilterItemDiData>?
)
