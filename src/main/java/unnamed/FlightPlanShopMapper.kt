/*
 * Turns a plan shop list into swipe UI data; a null or empty list yields null, and the flag passed
 * on is true only for more than one entry.
 */
package unnamed

import com.minolio.feature.nontemplate.trip.flight.data.entity.planshop.TripPlanShopList

fun getFlightPlanShopUiData(
    planShopList: ArrayList<TripPlanShopList>?,
    bridgeCallback: ScreenContext,
): SwipeEvent? {

    return planShopList?.takeIf { it.size > 0 }?.let { planShopList ->
        getTContentUiData(
            planShopList, planShopList.size > 1,
            false, bridgeCallback
        )
    }

}
