/*
 * Holds the lower display category list from the category path response, and the list may be null.
 */
package com.minolio.feature.category.module.presentation.unit.ctgheader.selection.data.entity

import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData
import java.util.ArrayList

data class CategorySelectionDiData(
    val lowerDispCtgList: ArrayList<DisplayCategoryItemDiData>?,
)
