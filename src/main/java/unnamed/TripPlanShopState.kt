/*
 * Mutable holder of trip plan shop categories and the current category index, which default to an
 * empty list and 0.
 */
package unnamed

import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData

data class TripPlanShopState(
    var categoryList : ArrayList<DisplayCategoryItemDiData> = ArrayList(),
    var currentCtgIndex : Int = 0
)
