/*
 * Holds the values of one hotel search as mutable, nullable strings: city, target, check-in and
 * check-out dates with their display strings, room and guest counts, child age and URLs.
 * setConditionData fills the fifteen constructor fields from a HotelSearchCondition, and clear
 * resets them. isValid reports whether any of five key fields holds a value. The three body
 * properties are not touched by the copy.
 */
package com.minolio.feature.nontemplate.trip.hotel.data.entity.main

import unnamed.StringUtils2

class HotelSearchInfo(
    var depType: String? = null,
    var cityId: String? = null,
    var targetNm: String? = null,
    var targetType: String? = null,
    var targetId: String? = null,
    var checkInDate: String? = null,
    var checkInDateStr: String? = null,
    var checkOutDate: String? = null,
    var checkOutDateStr: String? = null,
    var roomCnt: String? = null,
    var adultQuantity: String? = null,
    var childQuantity: String? = null,
    var childAge: String? = null,
    var searchHotelUrl: String? = null,
    var hotelUrl: String? = null) {

    var lrnkCityId: String? = null
    var dataDiffStr: String? = null
    var searchUrl: String? = null

    /**
     * Nulls every constructor field plus dataDiffStr, while lrnkCityId and searchUrl keep their
     * values across a clear.
     */
    fun clear() {
        depType = null
        cityId = null
        targetNm = null
        targetType = null
        targetId = null
        checkInDate = null
        checkInDateStr = null
        checkOutDate = null
        checkOutDateStr = null
        roomCnt = null
        adultQuantity = null
        childQuantity = null
        childAge = null
        searchHotelUrl = null
        hotelUrl = null
        dataDiffStr = null
    }

    /**
     * True when any one of the five fields passes StringUtils2.isValid, so a lone check-in date is
     * enough; false only when all five fail.
     */
    fun isValid(): Boolean {
        return (StringUtils2.isValid(targetNm)
                || StringUtils2.isValid(checkInDate)
                || StringUtils2.isValid(checkOutDate)
                || StringUtils2.isValid(adultQuantity)
                || StringUtils2.isValid(childQuantity))
    }

    /**
     * Overwrites each constructor field with the condition's value, nulls included, and leaves the
     * three body properties as they were.
     */
    fun setConditionData(conditionData: HotelSearchCondition) {
        depType = conditionData.depType
        cityId = conditionData.cityId
        targetNm = conditionData.targetNm
        targetType = conditionData.targetType
        targetId = conditionData.targetId
        checkInDate = conditionData.checkInDate
        checkInDateStr = conditionData.checkInDateStr
        checkOutDate = conditionData.checkOutDate
        checkOutDateStr = conditionData.checkOutDateStr
        roomCnt = conditionData.roomCnt
        adultQuantity = conditionData.adultQuantity
        childQuantity = conditionData.childQuantity
        childAge = conditionData.childAge
        searchHotelUrl = conditionData.searchHotelUrl
        hotelUrl = conditionData.hotelUrl
    }
}
