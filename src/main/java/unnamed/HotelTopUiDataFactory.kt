package unnamed

import com.minolio.feature.nontemplate.trip.hotel.data.entity.main.HotelTopInnerDiData

/** 백엔드 로직 정리 및 탭 아이템, 그리고 날씨 탭 유이데이터를 빌드해준다
 * UI Data Model: [HotelTopUiData]
 * */
fun getHotelTopUiData(data: HotelTopInnerDiData?): HotelTopUiData? {
    // A null input yields null rather than an empty UI model.
    return data?.let {
        HotelTopUiData(
            weatherCityImageUiData = ImageUiData.createBuilder(data.cityWthr?.cityImgUrl)
                .removeDefaultReplaceText()
                .build(),
            wthrMainComment1 = data.cityWthr?.wthrMainComment1.orEmpty(),
            wthrMainComment2 = data.cityWthr?.wthrMainComment2.orEmpty(),
            cityHomeUrl = data.cityWthr?.cityHomeUrl.orEmpty(),

            tabItemList = (data.hotelTabList?.map {
                // A null tab entry still produces a tab, with empty text and id; its title shows
                // only when chkYn passes isTrueY().
                HotelTopTabInfo(
                    tabText = it?.tabNm.orEmpty(),
                    tabId = it?.tabId.orEmpty(),
                    isTabTitleVisible = it?.chkYn.isTrueY()
                )
            })?.toList() as ArrayList<HotelTopTabInfo>,

            hotelSearchCondition = it.hotelSearchCondition
        )
    }
}
