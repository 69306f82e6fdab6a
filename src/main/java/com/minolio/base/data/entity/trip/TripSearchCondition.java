/*
 * Holds the inputs of a trip search as plain strings. These cover count and child-age values, city
 * and target identifiers, hotel check-in and check-out dates with a room count, flight cabin
 * class, departure type and dates, and several URLs. The existing comments group them as common,
 * hotel and flight fields, but the class enforces no grouping: every setter stores its argument
 * unchecked and every getter returns it as stored. Only searchUrl is public; the rest are reached
 * through accessors, and there is no getReacting method.
 */
package com.minolio.base.data.entity.trip;

public class TripSearchCondition {

    /**
     * The field is named dataDiffStr but its accessors are getDateDiffStr and setDateDiffStr, so
     * anything mapping by field name sees a different key from anything mapping by accessor name.
     */
    private String dataDiffStr;

    // 공통
    private String adultQuantity;

    /**
     * Counts are Strings, so there is no numeric range check; a caller must parse them and handle
     * null or non-numeric text.
     */
    private String childQuantity;

    /**
     * childAge is a single String, stored without any format check.
     */
    private String childAge;

    /**
     * searchUrl is public, so it can be read or written without going through getSearchUrl and
     * setSearchUrl.
     */
    public String searchUrl;

    /**
     * adtcount, chdcount and infcount are count strings separate from adultQuantity and
     * childQuantity; setting one group never updates the other.
     */
    private String adtcount;

    private String chdcount;

    private String infcount;

    private String cityId; // 도시코드

    /**
     * lrnkCityId, ctyCode and ctyCodeNm are stored separately from cityId, with no link between
     * them in this class.
     */
    private String lrnkCityId;

    private String ctyCode;

    private String ctyCodeNm;

    // 호텔
    private String checkInDate;

    /**
     * Each date exists twice, as checkInDate/checkInDateStr and checkOutDate/checkOutDateStr; the
     * two forms are independent fields, so changing one leaves the other as it was.
     */
    private String checkOutDate;

    private String checkInDateStr;

    private String checkOutDateStr;

    private String roomCnt; // 객실 갯수

    /**
     * targetId, targetNm and targetType are three independent strings; nothing checks that they
     * describe the same target.
     */
    private String targetId;

    private String targetNm;

    private String targetType;

    private String hotelUrl;

    // 항공권
    private String cabinclass;

    private String cabinclassName;

    private String depType;

    /**
     * depdt/depDate and arrdt/arrDate are separate pairs of fields, each with its own accessors,
     * and no code here derives one from the other.
     */
    private String depdt;

    private String arrdt;

    private String depDate;

    private String arrDate;

    /**
     * searchDomUrl, searchIntUrl, searchHotelUrl, hotelUrl and searchUrl are five separate URL
     * strings stored without validation.
     */
    private String searchDomUrl;

    private String searchIntUrl;

    private String searchHotelUrl;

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
