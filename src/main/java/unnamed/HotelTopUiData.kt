/*
 * Holds hotel top-screen data: an image, two titles, a city link, tabs and an optional search
 * condition.
 */
package unnamed

import com.minolio.feature.nontemplate.trip.hotel.data.entity.main.HotelSearchCondition

data class HotelTopUiData(
    val imageData: ImageUiData,
    val mainTitle1 : String, // 타이틀 1
    val mainTitle2 : String,
    val cityHomeLink : String,
    val tabList: ArrayList<TopTabInfo>,
    val hotelSearchCondition: HotelSearchCondition?
)
