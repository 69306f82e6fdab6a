/*
 * Groups popular hotel items, a hasNext flag and ApiData, which defaults to a new instance.
 */
package unnamed

data class HotelPopularTripUiData(
    val itemList: ArrayList<HotelPopularItemUiData>,
    val hasNext: Boolean,
    val apiData: ApiData = ApiData()
)
