/*
 * Holds one flight journey's departure and arrival places, dates, cabin class, passenger counts
 * and search URL as plain mutable fields. Places and dates use empty strings for "unset", while
 * cabin, counts, searchUrl and selectedType use null. changeValue, clear and deepCopy act only on
 * the place and date fields, so cabin class, passenger counts, searchUrl and selectedType keep
 * their values through them. The secondary constructor seeds an instance from a
 * FlightSearchCondition.
 */
package com.minolio.feature.flight.data.entity

import com.minolio.base.data.entity.trip.flight.FlightSearchCondition

class FlightJourneyInfo () {

    var depNation : String = ""
    var depId : String = ""
    var depNm : String = ""

    var arvlNation : String = ""
    var arvlId : String = ""
    var arvlNm : String = ""

    var depDate : String = "" // 출발일
    var depDateDisp : String = ""

    var arrDate : String = "" // 도착일
    var arrDateDisp : String = ""

    var cabinclass : String? = null
    var cabinclassName : String? = null

    var adtcount : String? = null // 성인 수

    var chdcount : String? = null // 어린이 수

    var infcount : String? = null // 유아 수


    // 검색 결과에 필요한 파라미터만 추출된 URL
    var searchUrl : String? = null

     // 출발지 도착지 변경하기.
    fun changeValue() {
        // The arrival values are saved first because the next block overwrites them. For example,
        // dep ICN / arr NRT becomes dep NRT / arr ICN. Dates are not swapped.
        val arvlNation_ = arvlNation
        val arvlId_ = arvlId
        val arvlNm_ = arvlNm

        arvlNation = depNation
        arvlId = depId
        arvlNm = depNm

        depNation = arvlNation_
        depId = arvlId_
        depNm = arvlNm_
    }

     // 출발지, 도착지, 출발일, 도착일 클리어.
    fun clear() {
        // Cabin class, passenger counts, searchUrl and selectedType keep their current values.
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

    // 복사
    fun deepCopy(copy : FlightJourneyInfo) {
        // Copies only places and dates from the argument. Every other field of this instance stays
        // unchanged.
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

    var selectedType : String? = null

    /**
     * Fills only the departure place and the two dates from the condition's index-0 and index-1
     * fields, with null becoming "". The arrival place stays empty, and arrDate takes the
     * condition's depDate1 values.
     */
    constructor(initData : FlightSearchCondition) : this(){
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

        depNation = initData.depNation0 ?: ""
        depId = initData.depId0 ?: ""
        depNm = initData.depNm0 ?: ""

        depDate = initData.depDate0 ?: ""
        depDateDisp = initData.depDate0Disp ?: ""

        arrDate = initData.depDate1 ?: ""
        arrDateDisp = initData.depDate1Disp ?: ""
    }
}
