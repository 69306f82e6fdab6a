/*
 * Keeps paging and selection state for several hotel and trip display sections and turns it into
 * RequestParams2 sets for their requests, each starting with siteNo from displayMall. Update
 * methods copy values in from UI or API data, the builder methods and getters read them back, and
 * refresh() returns every field to its start value. popularTabId is shared by the popular-hotel,
 * wheel and more requests, so setPopularId or updatePopularHotel has to run before those builders
 * for them to send the current tab. getWheelTabParameters also writes state: it resets an index
 * while it builds.
 */
package unnamed

import android.text.TextUtils
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabCornr

class DisplayParamState(val displayMall: DisplayMall) {
    private val itemImageSize = ImageUrls.itemImageWidth

    private val defaultPageSize = "30"

    val mainParameters: RequestParams2
        get() = RequestParams2().apply {
            put("siteNo", displayMall.siteNo)
            put("itemImgSize", itemImageSize)
        }


    private var popularTabId = ""

    private var specialIndex = 0

    /**
     * Returns the stored index shifted by the offset, e.g. specialIndex 4 and index 2 give 6; the
     * default 0 returns it unchanged.
     */
    fun getSpecialIndex(index: Int = 0) = specialIndex + index


    private var hotelIndex = 0

    fun getHotelIndex(index: Int = 0) = hotelIndex + index


    private var tripPage = ""

    private var tripPageSize = defaultPageSize


    private var wheelCornerSetId = ""

    private var wheelPageSize = defaultPageSize


    private var cityOrIndexId = ""

    private var dataType = ""

    private var morePageSize = defaultPageSize

    /**
     * 상태 초기화
     */
    fun refresh() {
        popularTabId = ""
        specialIndex = 0
        hotelIndex = 0
        tripPage = ""
        tripPageSize = defaultPageSize
        wheelCornerSetId = ""
        wheelPageSize = defaultPageSize

        cityOrIndexId = ""
        dataType = ""
        morePageSize = defaultPageSize
    }


    fun setPopularId(id: String) {
        popularTabId = id
    }

    fun updateSpecialIndex(increment: Int) {
        specialIndex += increment
    }

    fun updateHotelIndex(increment: Int) {
        hotelIndex += increment
    }


    /**
     * Switching the popular tab restarts hotel indexing and clears tripPage, so trip paging starts
     * over.
     */
    fun updatePopularHotel(id: String) {
        setPopularId(id)

        hotelIndex = 0
        tripPage = ""
    }

    fun updatePopularTrip(apiData: ApiData) {
        val page = apiData.page.toIntOrNull()
        if (page != null) {
            // The first page comes from the response, and after that the stored page counts up:
            // with tripPage not a valid digit string and apiData.page "2", tripPage becomes "3",
            // and the next call gives "4" whatever page the response reports. A non-numeric
            // apiData.page leaves tripPage as it is.
            this@DisplayParamState.tripPage = if (this@DisplayParamState.tripPage.isValid() && TextUtils.isDigitsOnly(this@DisplayParamState.tripPage)) {
                (this@DisplayParamState.tripPage.toInt() + 1).toString()
            } else {
                (page + 1).toString()
            }
        }
        // pageSize is copied even when page could not be parsed.
        this@DisplayParamState.tripPageSize = apiData.pageSize
    }


    fun updateWheel(selectedWheelTab: TripTabCornr) {
        // Null values are stored as empty strings.
        wheelCornerSetId = selectedWheelTab.cornrSetId ?: ""
        wheelPageSize = selectedWheelTab.pageSize ?: ""
    }

    fun updateMore(data: HotelMoreUiData) {
        // An invalid corner set id keeps the previous cityOrIndexId, while dataType and page size
        // are always replaced.
        if (data.cornerSetId.isValid()) {
            this.cityOrIndexId = data.cornerSetId
        }
        this.dataType = data.dataType
        this.morePageSize = data.pageSize
    }




    fun getMoreParameters(page: String): RequestParams2{
        val parameters = RequestParams2()
        parameters.put("siteNo", displayMall.siteNo)
        parameters.put("dataType", dataType)
        parameters.put("page", page)
        parameters.put("pageSize", morePageSize)

        // The same stored id is sent as cityId or as indexId depending on dataType; any other
        // type, HOTEL_PLANSHOP included, sends only the four base keys.
        if (dataType == FlightUnitType.SPECIAL_PRICE_HOTEL.unitType) {
            parameters.put("cityId", cityOrIndexId)
        }else if (dataType == FlightUnitType.POPULAR_HOTEL.unitType) {
            parameters.put("indexId", cityOrIndexId)
            parameters.put("popuTabId", popularTabId)
        }else if(dataType == FlightUnitType.HOTEL_PLANSHOP.unitType) {
        }

        return parameters
    }

    val popularHotelParameters: RequestParams2
        get() = RequestParams2().apply {
            put("siteNo", displayMall.siteNo)
            put("itemImgSize", itemImageSize)
            put("popuTabId", popularTabId)
        }



    fun getPopularTripParameters(dataType: String): RequestParams2 {
        val parameters = RequestParams2()
        parameters.put("siteNo", displayMall.siteNo)
        parameters.put("dataType", dataType)

        // page and pageSize are left out when they fail isValid.
        if (tripPage.isValid()) {
            parameters.put("page", tripPage)
        }

        if (tripPageSize.isValid()) {
            parameters.put("pageSize", tripPageSize)
        }

        return parameters
    }


    fun getWheelTabParameters(dataType: String, pType: Int): RequestParams2 {
        val parameters = RequestParams2()
        parameters.put("siteNo", displayMall.siteNo)
        parameters.put("dataType", dataType)

        if (wheelPageSize.isValid()) {
            parameters.put("pageSize", wheelPageSize)
        }

        // For 200 the hotel index restarts and the corner id goes out as indexId with the popular
        // tab; for 400 the special index restarts and the id goes out as cityId; any other pType
        // adds neither.
        when (pType) {
            200 -> {
                hotelIndex = 0
                parameters.put("indexId", wheelCornerSetId)
                parameters.put("popuTabId", popularTabId)
            }
            400 -> {
                specialIndex = 0
                parameters.put("cityId", wheelCornerSetId)
            }
        }

        return parameters
    }
}
