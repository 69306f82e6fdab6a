/*
 * Collects the inputs of a trip search in one plain mutable object. These include flight place and
 * dates, passenger counts and cabin class, hotel check-in and check-out dates with room and guest
 * figures, a target, a linked city id and several search URLs. Every field is a String that starts
 * null, and each accessor only reads or assigns its field with no checks. SCJourneyInfo's
 * constructor reads ctyCode, ctyCodeNm, depDate, depdt, arrDate and arrdt from it, so those six
 * getters feed the departure side of a journey.
 */
package com.minolio.feature.legacy.trip.entity;

public class SCTripSearchCondition {
    /**
     * Flight passenger counts. adultQuantity, childQuantity and childAge are separate fields, so
     * setting one group does not fill the other.
     */
    private String adtcount;
    private String adultQuantity;
    private String arrDate;
    private String arrdt;
    private String cabinclass;
    private String cabinclassName;
    private String chdcount;
    private String checkInDate;
    private String checkInDateStr;
    private String checkOutDate;
    private String checkOutDateStr;
    private String childAge;
    private String childQuantity;
    private String cityId;
    private String ctyCode;
    private String ctyCodeNm;
    /**
     * The only field whose name differs from its accessors: it is read and written through
     * getDateDiffStr and setDateDiffStr.
     */
    private String dataDiffStr;
    private String depDate;
    private String depType;
    private String depdt;
    private String hotelUrl;
    private String infcount;
    private String lrnkCityId;
    /**
     * Public, unlike the other fields, so it can be written directly as well as through
     * setSearchUrl.
     */
    public String searchUrl;
    private String searchDomUrl;
    private String searchHotelUrl;
    private String searchIntUrl;
    private String roomCnt;
    private String targetId;
    private String targetType;
    private String targetNm;

    /**
     * The cityId getter sits here while its setter sits beside setLrnkCityId; both only read or
     * assign the field.
     */
    public String getCityId() {
        return this.cityId;
    }

    public String getCtyCode() {
        return this.ctyCode;
    }

    /**
     * Feeds SCJourneyInfo's departure code, while ctyCodeNm becomes its departure city.
     */
    public void setCtyCode(String value) {
        this.ctyCode = value;
    }

    public String getCtyCodeNm() {
        return this.ctyCodeNm;
    }

    public void setCtyCodeNm(String value) {
        this.ctyCodeNm = value;
    }

    public String getDepType() {
        return this.depType;
    }

    public void setDepType(String value) {
        this.depType = value;
    }

    public String getDepDate() {
        return this.depDate;
    }

    public void setDepDate(String value) {
        this.depDate = value;
    }

    public String getArrDate() {
        return this.arrDate;
    }

    public void setArrDate(String value) {
        this.arrDate = value;
    }

    /**
     * depdt and depDate are separate fields. SCJourneyInfo copies depDate into its depDate and
     * depdt into its depDt, and does the same for arrDate and arrdt.
     */
    public String getDepdt() {
        return this.depdt;
    }

    public void setDepdt(String value) {
        this.depdt = value;
    }

    public String getArrdt() {
        return this.arrdt;
    }

    public void setArrdt(String value) {
        this.arrdt = value;
    }

    /**
     * Check-in and check-out each have a raw field and a Str field. They are set independently,
     * and nothing here keeps them in step.
     */
    public String getCheckInDate() {
        return this.checkInDate;
    }

    public void setCheckInDate(String value) {
        this.checkInDate = value;
    }

    public String getCheckOutDate() {
        return this.checkOutDate;
    }

    public void setCheckOutDate(String value) {
        this.checkOutDate = value;
    }

    public String getCheckInDateStr() {
        return this.checkInDateStr;
    }

    public void setCheckInDateStr(String value) {
        this.checkInDateStr = value;
    }

    public String getCheckOutDateStr() {
        return this.checkOutDateStr;
    }

    public void setCheckOutDateStr(String value) {
        this.checkOutDateStr = value;
    }

    public String getAdtcount() {
        return this.adtcount;
    }

    public void setAdtcount(String value) {
        this.adtcount = value;
    }

    public String getChdcount() {
        return this.chdcount;
    }

    public void setChdcount(String value) {
        this.chdcount = value;
    }

    public String getInfcount() {
        return this.infcount;
    }

    public void setInfcount(String value) {
        this.infcount = value;
    }

    public String getCabinclass() {
        return this.cabinclass;
    }

    public void setCabinclass(String value) {
        this.cabinclass = value;
    }

    public String getCabinclassName() {
        return this.cabinclassName;
    }

    public void setCabinclassName(String value) {
        this.cabinclassName = value;
    }

    public String getRoomCnt() {
        return this.roomCnt;
    }

    public void setRoomCnt(String value) {
        this.roomCnt = value;
    }

    public String getAdultQuantity() {
        return this.adultQuantity;
    }

    public void setAdultQuantity(String value) {
        this.adultQuantity = value;
    }

    public String getChildQuantity() {
        return this.childQuantity;
    }

    public void setChildQuantity(String value) {
        this.childQuantity = value;
    }

    public String getChildAge() {
        return this.childAge;
    }

    public void setChildAge(String value) {
        this.childAge = value;
    }

    /**
     * targetType, targetId and targetNm are independent strings; nothing here ties a type to an
     * id.
     */
    public String getTargetType() {
        return this.targetType;
    }

    public void setTargetType(String value) {
        this.targetType = value;
    }

    public String getTargetId() {
        return this.targetId;
    }

    public void setTargetId(String value) {
        this.targetId = value;
    }

    public String getTargetNm() {
        return this.targetNm;
    }

    public void setTargetNm(String value) {
        this.targetNm = value;
    }

    /**
     * searchDomUrl, searchIntUrl and searchHotelUrl are separate from searchUrl and hotelUrl, and
     * each setter replaces only its own field.
     */
    public String getSearchDomUrl() {
        return this.searchDomUrl;
    }

    public void setSearchDomUrl(String value) {
        this.searchDomUrl = value;
    }

    public String getSearchIntUrl() {
        return this.searchIntUrl;
    }

    public void setSearchIntUrl(String value) {
        this.searchIntUrl = value;
    }

    public String getDateDiffStr() {
        return this.dataDiffStr;
    }

    public void setDateDiffStr(String value) {
        this.dataDiffStr = value;
    }

    public String getSearchHotelUrl() {
        return this.searchHotelUrl;
    }

    public void setSearchHotelUrl(String value) {
        this.searchHotelUrl = value;
    }

    public String getLrnkCityId() {
        return this.lrnkCityId;
    }

    public void setLrnkCityId(String value) {
        this.lrnkCityId = value;
    }

    public void setCityId(String value) {
        this.cityId = value;
    }

    public String getSearchUrl() {
        return this.searchUrl;
    }

    public void setSearchUrl(String value) {
        this.searchUrl = value;
    }

    public String getHotelUrl() {
        return this.hotelUrl;
    }

    public void setHotelUrl(String value) {
        this.hotelUrl = value;
    }
}
