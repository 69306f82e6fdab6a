/*
 * Pairs a trip plan shop list with a mutable list of holder infos.
 */
package unnamed

import com.minolio.feature.nontemplate.trip.planshop.data.entity.TripPlanShopList

data class TripPlanShopEndlessHolderInfoUiData(
    val tripPlanShopList: TripPlanShopList,
    val itemHolderInfoList: ArrayList<HolderInfo>
)
