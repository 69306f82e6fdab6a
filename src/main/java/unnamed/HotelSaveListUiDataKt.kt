/*
 * Maps hotel reward data to UI data; missing values become 0 or empty strings.
 */
package unnamed

import com.minolio.feature.nontemplate.trip.hotel.data.entity.main.HotelRewdInnerDiData

fun getHotelSaveListUiData(data: HotelRewdInnerDiData?): HotelSaveListUiData {
    val favorNumber = data?.rewdCnt ?: 0
    val userName = data?.mbrNm ?: ""
    val link = data?.lnkdUrl ?: ""
    return HotelSaveListUiData(favorNumber, userName,link)
}
