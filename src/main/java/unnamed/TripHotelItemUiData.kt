package unnamed

/**
 * 그룹 호텔 아이템
 */
data class TripHotelItemUiData(
    val hotelItemList : ArrayList<TripHotelItem>
)
