/*
 * Holds one flight route: departure and arrival endpoints (id, nation, name) and two dates, each
 * in raw and display form, all starting empty. The secondary constructor fills only the departure
 * endpoint and both dates from a FlightSearchCondition, so the arrival endpoint stays empty.
 * changeValue, clear and deepCopy act on those ten endpoint and date fields only. The nullable
 * search URL, cabin, passenger-count and selected-type fields are set separately.
 */
package com.minolio.feature.store.data.entity

import com.minolio.base.data.entity.trip.flight.FlightSearchCondition

class FlightJourneyInfo() {
    var depId = ""
    var arvlId = ""

    var depNation = ""
    var arvlNation = ""

    var depNm = ""
    var arvlNm = ""

    var depDate = ""
    var arrDate = ""

    var depDateDisp = ""
    var arrDateDisp = ""

    constructor(initData: FlightSearchCondition) : this() {
        depNation= initData.depNation0?:""
        depId= initData.depId0?:""
        depNm= initData.depNm0?:""

        depDate= initData.depDate0?:""
        depDateDisp= initData.depDate0Disp?:""

        arrDate= initData.depDate1?:""
        arrDateDisp= initData.depDate1Disp?:""
    }

    var searchUrl: String? = null
    
    var cabinclass: String? = null
    var cabinclassName: String? = null
    var adtcount: String? = null
    var chdcount: String? = null
    var infcount: String? = null
    var selectedType: String? = null

    /**
     * Swaps the two endpoints in place, dates included, so depDate takes the old arrDate and
     * arrDate takes the old depDate.
     */
    fun changeValue() {
        val temp = arvlNation
        val tempId = arvlId
        val tempNm = arvlNm
        val tempArriveDate = arrDate
        val tempArriveDateDisp = arrDateDisp

        arvlNation = depNation
        arvlId = depId
        arvlNm = depNm
        arrDate = depDate
        arrDateDisp = depDateDisp

        depNation = temp
        depId = tempId
        depNm = tempNm
        depDate = tempArriveDate
        depDateDisp = tempArriveDateDisp
    }

    fun clear() {
        depNation = ""
        depId = ""
        depNm = ""

        arvlNation = ""
        arvlId = ""
        arvlNm = ""

        depDate = ""
        depDateDisp = ""
        arrDate = ""
        arrDateDisp = ""
    }

    /**
     * Copies only the ten endpoint and date fields from the argument into this object.
     */
    fun deepCopy(copy: FlightJourneyInfo) {
        depNation = copy.depNation
        depId = copy.depId
        depNm = copy.depNm
        arvlNation = copy.arvlNation
        arvlId = copy.arvlId
        arvlNm = copy.arvlNm
        depDate = copy.depDate
        depDateDisp = copy.depDateDisp
        arrDate = copy.arrDate
        arrDateDisp = copy.arrDateDisp
    }
}
