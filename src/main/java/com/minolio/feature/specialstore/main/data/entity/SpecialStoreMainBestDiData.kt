/*
 * Holds the best section of the main reply: a display category list and the first item data,
 * either of which may be null.
 */
package com.minolio.feature.specialstore.main.data.entity

import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData
import java.util.ArrayList

data class SpecialStoreMainBestDiData(val dispCtgList: ArrayList<DisplayCategoryItemDiData>?,
                                      val firstItemData: SpecialStoreMainBestItemDiData?)
