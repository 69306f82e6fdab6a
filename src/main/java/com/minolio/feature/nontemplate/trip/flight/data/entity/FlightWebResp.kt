package com.minolio.feature.nontemplate.trip.flight.data.entity

/**
 * A flight search layer's answer to the app (selectCity, selectCalendar, selectPaxSeat), read
 * by Gson from the bridge payload. Each answer fills only its own group: the chosen city, the
 * departure dates of up to four legs with their display texts, or the passenger counts and
 * seat class. Every field is optional and stays null when the payload leaves it out.
 */
class FlightWebResp(
    var nation: String? = null,
    var cityId: String? = null,
    var cityName: String? = null,
    var depDate0: String? = null,
    var depDate0Disp: String? = null,
    var depDate1: String? = null,
    var depDate1Disp: String? = null,
    var depDate2: String? = null,
    var depDate2Disp: String? = null,
    var depDate3: String? = null,
    var depDate3Disp: String? = null,
    var adtCnt: String? = null,
    var chdCnt: String? = null,
    var infCnt: String? = null,
    var seatClass: String? = null,
    var seatClassNm: String? = null,
)
