/*
 * Maps a nullable hotel entity to HotelTopUiData and returns null when the input is null. Weather
 * fields become the image and title texts, with missing values turned into empty strings, and each
 * hotel tab becomes a TopTabInfo.
 */
package unnamed

import com.minolio.feature.nontemplate.trip.hotel.data.entity.main.HotelTopInnerDiData

/** 백엔드 로직 정리 및 탭 아이템, 그리고 날씨 탭 유이데이터를 빌드해준다
 * UI Data Model: [HotelTopUiData]
 * */
fun getHotelTopUiData(data: HotelTopInnerDiData?): HotelTopUiData? {
    return data?.let {
        HotelTopUiData(
            imageData = ImageUiData.createBuilder(data.cityWthr?.cityImgUrl)
                .removeDefaultReplaceText()
                .build(),
            mainTitle1 = data.cityWthr?.wthrMainComment1.orEmpty(),
            mainTitle2 = data.cityWthr?.wthrMainComment2.orEmpty(),
            cityHomeLink = data.cityWthr?.cityHomeUrl.orEmpty(),

            tabList = ArrayList(data.hotelTabList?.map {
                // A null tab entry still yields a tab with an empty name and id. A null tab list
                // yields an empty ArrayList. isSelected comes from chkYn through isTrueY.
                TopTabInfo(
                    tabName = it?.tabNm.orEmpty(),
                    tabId = it?.tabId.orEmpty(),
                    isSelected = it?.chkYn.isTrueY(),
                    logData = null
                )
            }.orEmpty()),

            hotelSearchCondition = it.hotelSearchCondition
        )
    }
}
