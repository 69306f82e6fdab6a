/*
 * Maps hotel popular-trip server data into UI data for a list of cities. Both builders hand the
 * per-city conversion to toUiList. The second builder also carries the paging fields as ApiData,
 * with empty strings for missing values, and returns null for null input.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.nontemplate.trip.hotel.data.entity.main.HotelIndexDiData
import com.minolio.feature.nontemplate.trip.hotel.data.entity.main.HotelPopularTripInnerDiData

fun getHotelPopularTripUiData(tripIndexList: ArrayList<HotelIndexDiData>?, hasNext: String?, getLogData: () -> ReactingLogData?): HotelPopularTripUiData {
    return HotelPopularTripUiData(
        toUiList(tripIndexList, getLogData),
        hasNext.isTrue()
    )
}

fun getHotelPopularTripUiData(data: HotelPopularTripInnerDiData?, getLogData: () -> ReactingLogData?): HotelPopularTripUiData? {
    return data?.let {
        HotelPopularTripUiData(
            toUiList(it.tripIndexList, getLogData),
            it.hasNext.isTrue(),
            ApiData(
                it.typeId ?: "",
                it.page ?: "",
                it.pageSize ?: ""
            )
        )
    }
}

private fun toUiList(tripIndexList: ArrayList<HotelIndexDiData>?, getLogData: () -> ReactingLogData?): ArrayList<HotelPopularItemUiData> {
    val list = arrayListOf<HotelPopularItemUiData>()
    // A null list gives an empty list. A null entry becomes an item with an empty name and link
    // and a zero hotel count. getLogData is called once per entry, so each item gets its own log
    // data.
    tripIndexList?.forEach { listData ->
        val tempData = HotelPopularItemUiData(
            listData?.tcityNm ?: "",
            listData?.hotelCnt?.toLong() ?: 0,
            ImageUiData.createBuilder(listData?.cityImgUrl).useRandomPlaceHolder().build(),
            listData?.lnkdUrl ?: "",
            getLogData()
        )
        list.add(tempData)
    }

    return list
}
