/*
 * Pairs a trip plan shop category list with its optional holder info.
 */
package unnamed

import com.minolio.feature.nontemplate.trip.planshop.data.entity.TripPlanshopCtgList

data class TripPlanShopCategoryHolderInfoUiData(
    val tripPlanShopCtgList: TripPlanshopCtgList,
    val categoryHolderInfo: HolderInfo?
)
