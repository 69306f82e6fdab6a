/*
 * Holds a flight search form of up to four journeys, with passenger and seat choices, and turns it
 * into a search URL, popup URLs and a validation message. Popup results come in through
 * onClickDparArvl and then updateSelectedCityInfo, updateSelectedCalendarInfo or
 * updateSelectedPaxSeatInfo. These write into the journey slots chosen by journeyPos and
 * dparArvlType, so onClickDparArvl must run before a city result is applied. initData sets the
 * base search URL, the first journey and the passenger fields, and getSearchUrl and the popup URL
 * builders read the same fields back. Recent searches are stored in preferences as JSON strings,
 * newest first, and past departures are pruned on every load.
 */
package unnamed

import unnamed.AppConfig as DomainConfig
import android.content.Context
import com.google.gson.Gson
import com.minolio.feature.flight.data.entity.FlightJourneyInfo
import com.minolio.feature.flightsearch.presentation.unit.topinfo.util.FlightJourneyView
import com.minolio.feature.nontemplate.trip.flight.data.entity.FlightWebResp
import com.minolio.feature.nontemplate.trip.flight.data.entity.top.FlightSearchCondition
import com.minolio.base.data.entity.trip.flight.FlightSearchCondition as BaseFlightSearchCondition
import java.net.URLEncoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Keeps the context to read string resources and to build journey views, so one instance carries
 * the form state across several popup round trips.
 */
class FlightJourneyManager(
    val context: Context,
) {
    companion object {
        /**
         * saveFlightRecentlySearch keeps at most FLIGHT_RECENTLY_MAX - 1 older entries before
         * putting the new one in front, so a save never leaves more than this many.
         */
        const val FLIGHT_RECENTLY_MAX = 10
    }

    // 항공권 레이어팝업 호출 포맷
    private val layerPopupUrlFormat =
        DomainConfig.getInstance().tripWebDomain +
        "/flight/layerPopup.ssg?funcNm=%s&paramJson=%s"

    /**
     * initData replaces this with the domain plus searchUrl; until then getSearchUrl starts from
     * the bare domain.
     */
    private var searchBaseUrl = DomainConfig.getInstance().tripWebDomain

    // --------------------------------
    // Search Data
    // --------------------------------
    var selectedType = "RT"                     // "RT", "OW", "MT"
    /**
     * Resolved once at construction, so the context must already read resources; journey labels
     * are this text followed by a number.
     */
    private val journeyText : String = context.getString(StringResourceIds.journey)
    /**
     * addJourneyView and getJourneyTxtBalloon add one before building a label, and
     * decreaseJourneyCount subtracts one. For MT it sets how many journeys getSearchUrl and
     * getValidationTxt walk, and it is sent as itinCnt to the calendar popup.
     */
    var addJourneyCount = 1                     // 추가된 여정 개수 (기본 1개)
        private set
    /**
     * Set only by onClickDparArvl. setDepCityInfo and setArvlCityInfo ignore any value outside 1
     * to 4.
     */
    private var journeyPos = 0                  // 현재 편집 중인 여정 번호 (1 : 첫번째 여정, 2 : 두번째 여정, ...)
    private var dparArvlType = true             // true : 출발편, false : 도착편
    var isChangeCity = false                    // 첫번째 여정의 출도착지를 바꿨는지 여부

    /**
     * Four fixed slots, reached by number through getJourneyInfo. They are changed in place, and
     * only initData and removeJourney put a new object into a slot.
     */
    private var journeyInfo1 = FlightJourneyInfo()
    private var journeyInfo2 = FlightJourneyInfo()
    private var journeyInfo3 = FlightJourneyInfo()
    private var journeyInfo4 = FlightJourneyInfo()

    /**
     * Counts are kept as strings because they go straight into URLs and popup JSON; getSeatInfo
     * parses them to add them up.
     */
    var adtCnt = "1"                            // 성인 인원수
    var chdCnt = "0"                            // 소아 인원수
    var infCnt = "0"                            // 유아 인원수
    /**
     * getSearchUrl writes an empty value when this is null.
     */
    var seatClass: String? = null               // 좌석 코드
    var seatClassNm = "전체"                    // 좌석명
    var viaYn = "Y"


    // --------------------------------
    // Methods
    // --------------------------------
    fun initData(initData: FlightSearchCondition) {
        // tripWebDomain + "/" + searchUrl (searchUrl 이 "/" 로 시작하지 않는 경우)
        searchBaseUrl = DomainConfig.getInstance().tripWebDomain
        // indexOf is 0 only when searchUrl already starts with a slash; otherwise a slash is added
        // between domain and path. Example: domain plus "flight/list" gives domain +
        // "/flight/list".
        if(initData.searchUrl?.indexOf("/") != 0) {
            searchBaseUrl += "/"
        }
        searchBaseUrl += initData.searchUrl

        // FlightJourneyInfo reads the base entity, which has the same fields as the module's one.
        journeyInfo1 = FlightJourneyInfo(with(initData) {
            // The arguments are positional, so their order must match the
            // BaseFlightSearchCondition constructor.
            BaseFlightSearchCondition(depNation0, depId0, depNm0, depDate0, depDate0Disp, depDate1,
                depDate1Disp, adtCnt, chdCnt, infCnt, seatClass, seatClassNm, searchUrl)
        })

        // Missing counts become empty strings, which getSeatInfo counts as 0.
        adtCnt = initData.adtCnt ?: ""
        chdCnt = initData.chdCnt ?: ""
        infCnt = initData.infCnt ?: ""
        seatClass = initData.seatClass ?: ""
        seatClassNm = initData.seatClassNm ?: ""
    }

    fun loadFlightRecentlySearchList(): ArrayList<String> {
        // Loading also prunes: filterRecentlySearchList drops past-dated entries and writes the
        // shorter list back.
        val arrRecentlysearch = SsgPrefs.getFlightRecentlySearchList()

        return filterRecentlySearchList(arrRecentlysearch)
    }

    fun saveFlightRecentlySearch(arrData: FlightJourneyInfo) {
        val jsonData = this.toJsonString(arrData)
        val arrRecentlysearch = loadFlightRecentlySearchList()

        val arrDataList = ArrayList<String>()
        // 데이터 꽉차있으면 마지막 데이터 삭제
        if (arrRecentlysearch.size >= FLIGHT_RECENTLY_MAX) {
            for (data in arrRecentlysearch) {
                if (arrDataList.size < FLIGHT_RECENTLY_MAX - 1){
                    arrDataList.add(data)
                }
            }
        }
        else {
            arrDataList.addAll(arrRecentlysearch)
        }
        // Index 0 is always the newest search.
        arrDataList.add(0, jsonData)

        SsgPrefs.setFlightRecentlySearchList(arrDataList)

        // send Event
        EventBus.get().send("TRIP_RECENTLY_SEARCH_UPDATE", 0)
    }

    /**
     * index refers to the pruned list, the same one loadFlightRecentlySearchList returns to
     * callers; an index outside it throws.
     */
    fun deleteFlightRecentlySearch(index: Int) {
        val arrRecentlysearch = loadFlightRecentlySearchList()
        val removeItem = arrRecentlysearch[index]
        arrRecentlysearch.remove(removeItem)

        SsgPrefs.setFlightRecentlySearchList(arrRecentlysearch)

        // send Event
        EventBus.get().send("TRIP_RECENTLY_SEARCH_UPDATE", index - 1)
    }

    // 출발일이 지난 내역을 제외하고, 변경이 있으면 저장
    private fun filterRecentlySearchList(arrRecentlysearch: ArrayList<String>): ArrayList<String>{
        val arrDataList = ArrayList<String>()
        try {
            val simpleDate: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // Formatting today and parsing it back gives midnight of today. A departure dated
            // today therefore still passes the nowDate <= compareTime check and is kept.
            val cL = simpleDate.format(Date(System.currentTimeMillis()))
            val nowDate = simpleDate.parse(cL) as Date

            for (data in arrRecentlysearch) {
                try {
                    // Each entry is parsed in its own try, so a bad date drops only that entry,
                    // which is logged and left out.
                    val depInfo = Gson().fromJson(data, FlightJourneyInfo::class.java)
                    val compareTime = simpleDate.parse(depInfo.depDate) as Date

                    if (nowDate <= compareTime) {
                        arrDataList.add(data)
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Writes back only when something was dropped, so a load where every entry is still
        // current leaves preferences untouched.
        if(arrRecentlysearch.size != arrDataList.size) {
            SsgPrefs.setFlightRecentlySearchList(arrDataList)
        }

        return arrDataList
    }

    /**
     * journeyPos picks the journey slot for the next city or calendar result, and dparArvlType
     * picks departure or arrival. getCitySearchLayerUrl and getCalendarSearchLayerUrl read both
     * values.
     */
    fun onClickDparArvl(journeyPos:Int, dparArvlType:Boolean) {
        this.journeyPos = journeyPos
        this.dparArvlType = dparArvlType
    }

    fun updateSelectedCityInfo(city: FlightWebResp) {
        if(dparArvlType) {
            setDepCityInfo(city)
        } else {
            setArvlCityInfo(city)
        }
    }

    fun updateSelectedCalendarInfo(calendar: FlightWebResp) {
        setSelectedCalendarDates(calendar)
    }

    /**
     * Unlike the counts, a null seatClass is stored as null rather than as an empty string.
     */
    fun updateSelectedPaxSeatInfo(paxSeat: FlightWebResp) {
        adtCnt = paxSeat.adtCnt ?: ""
        chdCnt = paxSeat.chdCnt ?: ""
        infCnt = paxSeat.infCnt ?: ""
        seatClassNm = paxSeat.seatClassNm ?: ""
        seatClass = paxSeat.seatClass
    }

    private fun toJsonString(arrData: FlightJourneyInfo): String {
        val gson = Gson()
        return gson.toJson(arrData)
    }

    /**
     * Keeps the order of the stored strings, so index 0 is still the newest search.
     */
    fun convertFlightRecentlyObject(arrData: List<String>): ArrayList<FlightJourneyInfo> {
        val retJourneyInfo = ArrayList<FlightJourneyInfo>()
        for (data in arrData) {
            val depInfo = Gson().fromJson(data, FlightJourneyInfo::class.java)
            retJourneyInfo.add(depInfo)
        }

        return retJourneyInfo
    }

    /**
     * Writes nation, id and name into the departure of the slot chosen by journeyPos. Null fields
     * become empty strings.
     */
    private fun setDepCityInfo(city: FlightWebResp) {
        when (journeyPos) {
            1 -> {
                journeyInfo1.depNation = city.nation ?: ""
                journeyInfo1.depId = city.cityId ?: ""
                journeyInfo1.depNm = city.cityName ?: ""
            }
            2 -> {
                journeyInfo2.depNation = city.nation ?: ""
                journeyInfo2.depId = city.cityId ?: ""
                journeyInfo2.depNm = city.cityName ?: ""
            }
            3-> {
                journeyInfo3.depNation = city.nation ?: ""
                journeyInfo3.depId = city.cityId ?: ""
                journeyInfo3.depNm = city.cityName ?: ""
            }
            4 -> {
                journeyInfo4.depNation = city.nation ?: ""
                journeyInfo4.depId = city.cityId ?: ""
                journeyInfo4.depNm = city.cityName ?: ""
            }
            else -> {
            }
        }
    }

    /**
     * Same copy as setDepCityInfo but for a given slot; used to carry an arrival city into the
     * next journey's departure.
     */
    private fun setDepInfo(journeyInfo: FlightJourneyInfo, city: FlightWebResp) {
        journeyInfo.depNation = city.nation ?: ""
        journeyInfo.depId = city.cityId ?: ""
        journeyInfo.depNm = city.cityName ?: ""
    }

    /**
     * Besides setting the current slot's arrival, this carries the city into the next journey's
     * departure. Journey 1 always feeds journey 2, while journeys 2 and 3 feed 3 and 4 only in MT.
     * Example: choosing city X as journey 1's arrival also makes X journey 2's departure.
     */
    private fun setArvlCityInfo(city: FlightWebResp) {
        when(journeyPos){
            1 -> {
                journeyInfo1.arvlNation = city.nation ?: ""
                journeyInfo1.arvlId = city.cityId ?: ""
                journeyInfo1.arvlNm = city.cityName ?: ""
                setDepInfo(journeyInfo2, city)
            }
            2 -> {
                journeyInfo2.arvlNation = city.nation ?: ""
                journeyInfo2.arvlId = city.cityId ?: ""
                journeyInfo2.arvlNm = city.cityName ?: ""
                if(selectedType == "MT") setDepInfo(journeyInfo3, city)
            }
            3 -> {
                journeyInfo3.arvlNation = city.nation ?: ""
                journeyInfo3.arvlId = city.cityId ?: ""
                journeyInfo3.arvlNm = city.cityName ?: ""
                if(selectedType == "MT") setDepInfo(journeyInfo4, city)
            }
            4 -> {
                journeyInfo4.arvlNation = city.nation ?: ""
                journeyInfo4.arvlId = city.cityId ?: ""
                journeyInfo4.arvlNm = city.cityName ?: ""
            }
            else -> {}
        }
    }

    /**
     * Date 0 always goes to journey 1's departure. For RT, date 1 becomes journey 1's return date;
     * for OW and MT that return date is cleared. Dates 1 to 3 are then written to the departures
     * of journeys 2 to 4 whatever the type.
     */
    private fun setSelectedCalendarDates(calendar: FlightWebResp) {
        journeyInfo1.depDate = calendar.depDate0 ?: ""
        journeyInfo1.depDateDisp = calendar.depDate0Disp ?: ""
        if (selectedType == "RT") {
            journeyInfo1.arrDate = calendar.depDate1 ?: ""
            journeyInfo1.arrDateDisp = calendar.depDate1Disp ?: ""
        } else if (selectedType == "OW")  {
            journeyInfo1.arrDate = ""
            journeyInfo1.arrDateDisp = ""
        } else if (selectedType == "MT") {
            journeyInfo2.depDate = calendar.depDate1 ?: ""
            journeyInfo2.depDateDisp = calendar.depDate1Disp ?: ""
            journeyInfo1.arrDate = ""
            journeyInfo1.arrDateDisp = ""
        }
        journeyInfo2.depDate = calendar.depDate1 ?: ""
        journeyInfo2.depDateDisp = calendar.depDate1Disp ?: ""
        journeyInfo3.depDate = calendar.depDate2 ?: ""
        journeyInfo3.depDateDisp = calendar.depDate2Disp ?: ""
        journeyInfo4.depDate = calendar.depDate3 ?: ""
        journeyInfo4.depDateDisp = calendar.depDate3Disp ?: ""
    }

    /**
     * Returns the slot itself, so callers change the form state directly; any index outside 1 to 4
     * gives null.
     */
    fun getJourneyInfo(idx: Int): FlightJourneyInfo? {
        return when(idx){
            1 -> journeyInfo1
            2 -> journeyInfo2
            3 -> journeyInfo3
            4 -> journeyInfo4
            else-> null
        }
    }

    fun changeCity(journeyView: FlightJourneyView) {
        val journeyInfo = getJourneyInfo(journeyView.getJourneyIndex())

        // Does nothing unless both ends of the journey are chosen and the type is RT or OW.
        if (journeyInfo == null ||
            !(journeyInfo.depId.isNotEmpty() && journeyInfo.arvlId.isNotEmpty())) {
            return
        }
        if(selectedType != "RT" && selectedType != "OW") return

        when (journeyView.getJourneyIndex()) {
            1 -> {
                journeyInfo1.changeValue() // 출도착지 바꾸기
                journeyView.setCityNCode(journeyInfo1)

                isChangeCity = true
                // After journey 1 is swapped, its new arrival is copied into journey 2's departure
                // unless the ids already match, so the chain stays linked.
                if(journeyInfo1.arvlId != journeyInfo2.depId){
                    journeyInfo2.depNation = journeyInfo1.arvlNation
                    journeyInfo2.depId = journeyInfo1.arvlId
                    journeyInfo2.depNm = journeyInfo1.arvlNm
                }
            }
            2 -> {
                journeyInfo2.changeValue() // 출도착지 바꾸기
                journeyView.setCityNCode(journeyInfo2)
            }
            3 -> {
                journeyInfo3.changeValue() // 출도착지 바꾸기
                journeyView.setCityNCode(journeyInfo3)
            }
            4 -> {
                journeyInfo4.changeValue() // 출도착지 바꾸기
                journeyView.setCityNCode(journeyInfo4)
            }
            else -> {}
        }

    }

    /**
     * The prefix increment raises addJourneyCount before the label is built. With one journey, the
     * new view is labelled journeyText followed by 2.
     */
    fun addJourneyView(): FlightJourneyView? {
        return FlightJourneyView(context)
            .setJourneyText(this.journeyText + ++addJourneyCount)
            .setImgPlaneOneWay()
            .setViewCloseBtn(true)
    }

    fun decreaseJourneyCount() {
        addJourneyCount--
    }

    /**
     * Builds the same label as addJourneyView and raises addJourneyCount in the same way.
     */
    fun getJourneyTxtBalloon() : String {
        return this.journeyText + ++addJourneyCount
    }

    /**
     * With four journeys, a request to clear journey 3 clears slot 4 instead. This matches
     * removeJourney, which copies slot 4 into slot 3 in that same case.
     */
    fun clearJourney(idx: Int) {
        if (this.addJourneyCount == 4 && idx == 3) {
            getJourneyInfo(4)?.clear()
        }
        else {
            getJourneyInfo(idx)?.clear()
        }
    }

    /**
     * In the four-journey case with idx 3, a new object is filled by deepCopy from slot 4 and
     * becomes slot 3, so slot 3 is not the same object as slot 4.
     */
    fun removeJourney(idx: Int) {
        if (this.addJourneyCount == 4 && idx == 3) {
            val info = FlightJourneyInfo()
            info.deepCopy(journeyInfo4)

            journeyInfo3 = info
        }
    }

    fun getSearchUrl() : String {
        // City names are URL encoded; other values go into the query as they are.
        var url = "$searchBaseUrl?"
        url += "tripDiv=${selectedType}&"
        // RT and OW send only journey 1. MT sends addJourneyCount journeys, and the parameter
        // names are numbered from 0.
        var loopCnt = addJourneyCount

        if ("RT" == selectedType || "OW" == selectedType) {
            loopCnt = 1
        }

        for (idx in 0 until loopCnt) {
            val journeyData = getJourneyInfo(idx + 1)
            url += "depId$idx=${journeyData?.depId ?: ""}&"
            url += "arrId$idx=${journeyData?.arvlId ?: ""}&"
            url += "depNm$idx=${URLEncoder.encode(journeyData?.depNm ?: "", "UTF-8")}&"
            url += "arrNm$idx=${URLEncoder.encode(journeyData?.arvlNm ?: "", "UTF-8")}&"
            url += "depDate$idx=${journeyData?.depDate ?: ""}&"

            // 왕복일시 출발편
            if ("RT" == selectedType) {
                // For RT the loop runs once, so journey 1's return date goes out as depDate1.
                // Example: tripDiv=RT&depId0=A&arrId0=B&...&depDate0=D1&depDate1=D2&adtCnt=....
                url += "depDate${idx + 1}=${journeyData?.arrDate ?: ""}&"
            }
        }

        // Passenger, seat and via fields close the query, so it ends without a trailing ampersand.
        url += "adtCnt=${adtCnt}&chdCnt=${chdCnt}&infCnt=${infCnt}&seatClass=${seatClass ?: ""}&viaYn=${viaYn}"

        return url
    }

    /**
     * Returns the first problem found as a message, or an empty string when the form can be
     * searched.
     */
    fun getValidationTxt() : String {
        when(selectedType) {
            "RT", "OW" -> {
                if (journeyInfo1.depId.isEmpty()) return context.getString(StringResourceIds.trip_validation_desc_departure_selected)
                if (journeyInfo1.arvlId.isEmpty()) return context.getString(StringResourceIds.trip_validation_desc_arrival_selected)
                if (journeyInfo1.arvlId == journeyInfo1.depId) return context.getString(StringResourceIds.trip_validation_same_selected)
                // Any two of SEL, GMP and ICN, in either order, are refused as a route.
                if ((journeyInfo1.depId == "SEL" && journeyInfo1.arvlId == "GMP") ||
                    (journeyInfo1.depId == "GMP" && journeyInfo1.arvlId == "SEL") ||
                    (journeyInfo1.depId == "SEL" && journeyInfo1.arvlId == "ICN") ||
                    (journeyInfo1.depId == "ICN" && journeyInfo1.arvlId == "SEL") ||
                    (journeyInfo1.depId == "GMP" && journeyInfo1.arvlId == "ICN") ||
                    (journeyInfo1.depId == "ICN" && journeyInfo1.arvlId == "GMP")) {
                    return context.getString(StringResourceIds.trip_validation_wrong_line)
                }

                // Only RT requires a return date on journey 1.
                if (journeyInfo1.arrDate.isNullOrEmpty() && ("RT" == selectedType)) {
                    return "오는날을 선택해주세요"
                }
            }
            "MT" -> {
                // Checks journeys in order and stops at the first failure. Messages carry the
                // 1-based journey number, so idx 0 is reported as journey 1.
                for (idx in 0 until addJourneyCount) {
                    val journeyData = getJourneyInfo(idx + 1) ?: continue

                    if (journeyData.depId.isEmpty()) return context.getString(
                        StringResourceIds.trip_validation_search_url,
                        idx + 1,
                        context.getString(StringResourceIds.trip_validation_desc_departure)
                    )
                    if (journeyData.arvlId.isEmpty()) return context.getString(
                        StringResourceIds.trip_validation_search_url,
                        idx + 1,
                        context.getString(StringResourceIds.trip_validation_desc_arrival)
                    )
                    // Only the first journey is refused when both ends have the nation "Korea".
                    if (idx == 0 && ("Korea" == journeyData.depNation && "Korea" == journeyData.arvlNation)) return context.getString(
                        StringResourceIds.trip_validation_search_url_long,
                        idx + 1,
                        context.getString(StringResourceIds.trip_validation_desc_arrival_selected_again)
                    )
                    if (journeyData.depId == journeyData.arvlId) return context.getString(
                        StringResourceIds.trip_validation_same_selected1,
                        idx + 1
                    )
                    if ((journeyData.depId == "SEL" && journeyData.arvlId == "GMP") ||
                        (journeyData.depId == "GMP" && journeyData.arvlId == "SEL") ||
                        (journeyData.depId == "SEL" && journeyData.arvlId == "ICN") ||
                        (journeyData.depId == "ICN" && journeyData.arvlId == "SEL") ||
                        (journeyData.depId == "GMP" && journeyData.arvlId == "ICN") ||
                        (journeyData.depId == "ICN" && journeyData.arvlId == "GMP")) {
                        return context.getString(StringResourceIds.trip_validation_wrong_line1, idx + 1)
                    }
                    if ((journeyData.depDate.isNullOrEmpty())) {
                        return context.getString(
                            StringResourceIds.trip_validation_search_url,
                            idx + 1,
                            context.getString(StringResourceIds.trip_validation_desc_depdt)
                        )
                    }
                }
            }
        }

        return ""
    }

    fun getCitySearchLayerUrl() : String {
        // funcNm, paramJson
        val funcNm = "city"
        // itinNo is journeyPos minus one, so journey 1 is sent as 0.
        val cityDiv = if(dparArvlType) "D" else "A" // (D:출발도시, A:도착도시)
        val paramJson = "{\"tripDiv\":\"$selectedType\",\"cityDiv\":\"$cityDiv\",\"itinNo\":\"${this.journeyPos - 1}\"}"
        // Only the JSON is URL encoded; funcNm goes into the format as it is.
        val finalUrl = String.format(
            layerPopupUrlFormat,
            funcNm,
            URLEncoder.encode(paramJson)
        )

        return finalUrl
    }

    fun getCalendarSearchLayerUrl() : String {
        // funcNm, paramJson
        val funcNm = "calendar"
        // The JSON is built by hand. Example for MT with journeyPos 3: depDate0 comes from journey
        // 1, then the loop adds depDate1 and depDate2 from journeys 2 and 3, then itinCnt.
        val paramJson = buildString {
            append("{\"tripDiv\":\"")
            append(selectedType)
            append("\",")

            append("\"depDate0\":\"")
            append(getJourneyInfo(1)?.depDate)
            append("\",")
            // The key is depDate plus journeyPos, so with journeyPos 1 the return date of journey
            // 1 goes out as depDate1.
            if ("RT" == selectedType) {
                append("\"depDate")
                append(journeyPos)
                append("\":\"")
                append(getJourneyInfo(journeyPos)?.arrDate)
                append("\",")
            }
            if ("MT" == selectedType){
                if (journeyPos >= 2) {
                    for (idx in 2..journeyPos) {
                        append("\"depDate")
                        append(idx - 1)
                        append("\":\"")
                        append(getJourneyInfo(idx)?.depDate)
                        append("\",")
                    }
                }
            }

            append("\"itinCnt\":\"")
            append(addJourneyCount)
            append("\"}")
        }

        val finalUrl = String.format(
            layerPopupUrlFormat,
            funcNm,
            URLEncoder.encode(paramJson)
        )

        return finalUrl
    }

    fun getPaxSeatSearchLayerUrl() : String {
        // funcNm, paramJson
        val funcNm = "paxSeat"

        // Sends the current counts and seat code along with journey 1's departure and arrival ids.
        val paramJson = buildString {
            append("{\"adtCnt\":\"")
            append(adtCnt)
            append("\",")
            append("\"chdCnt\":\"")
            append(chdCnt)
            append("\",")
            append("\"infCnt\":\"")
            append(infCnt)
            append("\",")
            append("\"seatClass\":\"")
            append(seatClass)
            append("\",")
            append("\"depId0\":\"")
            append(journeyInfo1.depId)
            append("\",")
            append("\"arrId0\":\"")
            append(journeyInfo1.arvlId)
            append("\"}")
        }

        val finalUrl = String.format(
            layerPopupUrlFormat,
            funcNm,
            URLEncoder.encode(paramJson)
        )

        return finalUrl
    }

    /**
     * Adds adult, child and infant counts, and empty counts count as 0. If a count is not a
     * number, parsing stops there and the counts not yet parsed stay 0. Example: "2", "1" and ""
     * give 3.
     */
    fun getSeatInfo() : String {
        var adt = 0
        var chd = 0
        var inf = 0

        try {
            adt = if(adtCnt.isNotEmpty()) adtCnt.toInt() else 0
            chd = if(chdCnt.isNotEmpty()) chdCnt.toInt() else 0
            inf = if(infCnt.isNotEmpty()) infCnt.toInt() else 0
        }
        catch (ex: Exception) {
        }

        return context.getString(StringResourceIds.trip_seat_count, adt + chd + inf)
    }
}
