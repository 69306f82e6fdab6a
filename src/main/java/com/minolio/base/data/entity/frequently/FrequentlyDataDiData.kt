/*
 * Holds the nullable category, shipping-type and sorting-type lists; shipping and sorting entries
 * share one key-name-value filter item type.
 */
package com.minolio.base.data.entity.frequently

import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData
import java.util.ArrayList

data class FrequentlyDataDiData(
    val categories:      ArrayList<DisplayCategoryItemDiData>?,
    val shippingTypes:   ArrayList<FrequentlyDataFilterItemDiData>?,
    val sortingTypes:    ArrayList<FrequentlyDataFilterItemDiData>?
)
