/*
 * Builds video banner data from a trip plan shop's planshop and item list, then replaces its sub
 * text with a planshop title; null passes through unchanged.
 */
@file:JvmName("TripPlanshopUiDataMapper")

package unnamed

import com.minolio.feature.nontemplate.trip.planshop.data.entity.TripPlanShopItemList

fun getTripPlanshopContentsUiData(data: TripPlanShopItemList): VideoBannerData? {
    val videoBannerData = getPlanshopContentsUiData(data.planshop, data.itemList)
    if (videoBannerData != null) {
        // Site "6009" shows the subtitle, other sites the second main title
        val subText = if (data.planshop?.aplSiteNo != null) {
            if (data.planshop.aplSiteNo == "6009") {
                data.planshop.subtitlNm1
            } else {
                data.planshop.maiTitleNm2
            }
        } else {
            // With no site number, this falls back to the subtitle, or to empty text when it or
            // the planshop is null.
            data.planshop?.subtitlNm1.orEmpty()
        }
        videoBannerData.subText = subText
    }
    return videoBannerData
}
