/*
 * Carries a combined trip search request as plain strings: flight fields (passenger counts, cabin
 * class, departure and arrival dates, a city code and name), hotel fields (check-in and check-out
 * dates, room count, child quantity and ages), and several URLs and target identifiers. Every
 * field starts null and is read or written only through direct accessors; nothing is parsed,
 * validated or derived. JourneyInfo's constructor reads the city code, city name and both date
 * pairs from it to fill a journey's departure side.
 */
package com.minolio.base.data.entity.trip.flight;

public class TripSearchCondition
{

    /**
     * Dates and counts are stored verbatim as text, so the format is whatever the code that sets
     * them and the code that reads them both assume.
     */
    private String adultQuantity ;
    private String checkInDate ;
    private String checkOutDate ;
    private String adtcount ;
    private String chdcount ;
    private String infcount ;
    private String roomCnt ;
    /**
     * depdt and arrdt are separate from depDate and arrDate; JourneyInfo copies depdt into its
     * depDt and depDate into its depDate.
     */
    private String depdt ;
    private String arrdt ;
    private String cabinclass ;
    private String cabinclassName ;
    private String depType ;
    private String hotelUrl ;
    private String targetId ;
    private String targetNm ;
    private String targetType ;
    private String lrnkCityId ;
    private String cityId ;
    private String depDate ;
    private String arrDate ;
    /**
     * ctyCode and ctyCodeNm become the departure airport code and name of a JourneyInfo built from
     * this condition.
     */
    private String ctyCode ;
    private String ctyCodeNm ;
    private String searchDomUrl;
    private String searchIntUrl;
    private String searchHotelUrl;
    private String childAge;
    private String checkInDateStr ;
    private String checkOutDateStr ;
    private String dataDiffStr;

    private String childQuantity;


    /**
     * Getters return the stored reference as is, including null when the matching setter was never
     * called.
     */
    public String getAdtcount() {
        return adtcount;
    }

    public String getAdultQuantity() {
        return adultQuantity;
    }

    public String getArrDate() {
        return arrDate;
    }

    public String getArrdt() {
        return arrdt;
    }

    public String getCabinclass() {
        return cabinclass;
    }

    public String getCabinclassName() {
        return cabinclassName;
    }

    public String getChdcount() {
        return chdcount;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public String getCheckInDateStr() {
        return checkInDateStr;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public String getCheckOutDateStr() {
        return checkOutDateStr;
    }

    public String getChildAge() {
        return childAge;
    }

    public String getChildQuantity() {
        return childQuantity;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCtyCode() {
        return ctyCode;
    }

    public String getCtyCodeNm() {
        return ctyCodeNm;
    }

    /**
     * The accessor pair spelled DateDiffStr is backed by the field dataDiffStr, so code reaching
     * the field by name must use the field's spelling.
     */
    public String getDateDiffStr() {
        return dataDiffStr;
    }

    public String getDepDate() {
        return depDate;
    }

    public String getDepType() {
        return depType;
    }

    public String getDepdt() {
        return depdt;
    }

    public String getHotelUrl() {
        return hotelUrl;
    }

    public String getInfcount() {
        return infcount;
    }

    public String getLrnkCityId() {
        return lrnkCityId;
    }

    public String getRoomCnt() {
        return roomCnt;
    }

    public String getSearchDomUrl() {
        return searchDomUrl;
    }

    public String getSearchHotelUrl() {
        return searchHotelUrl;
    }

    public String getSearchIntUrl() {
        return searchIntUrl;
    }

    /**
     * searchUrl is declared below these getters without an access modifier, so classes in this
     * package can also reach it directly.
     */
    public String getSearchUrl() {
        return searchUrl;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetNm() {
        return targetNm;
    }

    public String getTargetType() {
        return targetType;
    }

    String searchUrl ;

    /**
     * Setters assign without checks, so null or empty input replaces the previous value.
     */
    public void setAdtcount(String adtcount) {
        this.adtcount = adtcount;
    }

    public void setAdultQuantity(String adultQuantity) {
        this.adultQuantity = adultQuantity;
    }

    public void setArrDate(String arrDate) {
        this.arrDate = arrDate;
    }

    public void setArrdt(String arrdt) {
        this.arrdt = arrdt;
    }

    public void setCabinclass(String cabinclass) {
        this.cabinclass = cabinclass;
    }

    public void setCabinclassName(String cabinclassName) {
        this.cabinclassName = cabinclassName;
    }

    public void setChdcount(String chdcount) {
        this.chdcount = chdcount;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public void setCheckInDateStr(String checkInDateStr) {
        this.checkInDateStr = checkInDateStr;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public void setCheckOutDateStr(String checkOutDateStr) {
        this.checkOutDateStr = checkOutDateStr;
    }

    public void setChildAge(String childAge) {
        this.childAge = childAge;
    }

    public void setChildQuantity(String childQuantity) {
        this.childQuantity = childQuantity;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCtyCode(String ctyCode) {
        this.ctyCode = ctyCode;
    }

    public void setCtyCodeNm(String ctyCodeNm) {
        this.ctyCodeNm = ctyCodeNm;
    }

    /**
     * Stores into dataDiffStr, which getDateDiffStr returns.
     */
    public void setDateDiffStr(String dataDiffStr) {
        this.dataDiffStr = dataDiffStr;
    }

    public void setDepDate(String depDate) {
        this.depDate = depDate;
    }

    public void setDepType(String depType) {
        this.depType = depType;
    }

    public void setDepdt(String depdt) {
        this.depdt = depdt;
    }

    public void setHotelUrl(String hotelUrl) {
        this.hotelUrl = hotelUrl;
    }

    public void setInfcount(String infcount) {
        this.infcount = infcount;
    }

    public void setLrnkCityId(String lrnkCityId) {
        this.lrnkCityId = lrnkCityId;
    }

    public void setRoomCnt(String roomCnt) {
        this.roomCnt = roomCnt;
    }

    public void setSearchDomUrl(String searchDomUrl) {
        this.searchDomUrl = searchDomUrl;
    }

    public void setSearchHotelUrl(String searchHotelUrl) {
        this.searchHotelUrl = searchHotelUrl;
    }

    public void setSearchIntUrl(String searchIntUrl) {
        this.searchIntUrl = searchIntUrl;
    }

    public void setSearchUrl(String searchUrl) {
        this.searchUrl = searchUrl;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTargetNm(String targetNm) {
        this.targetNm = targetNm;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }



}
