/*
 * Holds the display data for one flight item as a mutable bean that extends ItemUnit. Nearly every
 * value is a String, including amounts, dates, counts and the via flag, and the accessors store
 * and return them exactly as given, with no parsing, formatting or validation. A unit can carry a
 * ProductUnit and a list of further SCFlightItemUnit objects, so units can nest into a tree that
 * callers fill in through the setters. Key lookups through getReacting go to ReactingUtil with the
 * whole unit, so what a key can reach depends on the fields set here.
 */
package com.minolio.feature.legacy.trip.entity;

import com.minolio.base.data.entity.ItemUnit;

import java.util.ArrayList;

import unnamed.ReactingUtil;
import unnamed.ProductUnit;

/**
 * <pre>
 *
 * 항공 아이템 유닛
 *
 * </pre>
 */
public class SCFlightItemUnit extends ItemUnit {

    /** 항공사 로고 URL */
    private String airlLogoUrl;
    /** 항공사 명 */
    private String airlNm;
    /** 어플 랜딩 페이지 링크 URL */
    private String appLpageUrl;
    /** 지역 영문명 */
    private String areaEngNm;
    /** 지역 ID */
    private String areaId;
    /** 지역명 */
    private String areaNm;
    /** 도착일자 문자열 */
    private String arvlDateStr;
    /** 도착일자 */
    private String arvlDt;
    /** 도착도시 ID */
    private String arvlTcityId;
    /** 도착도시 명  */
    private String arvlTcityNm;
    /** 도착시간 문자열 */
    private String arvlTimeStr;

    /** 이전 요금 */
    private String bfFareAmt;
    /** 이전 요금 문자열 */
    private String bfFareAmtStr;

    /** 출발일자 문자열 */
    private String dparDateStr;
    /** 출발요일 문자열 */
    private String dparDayStr;
    /** 출발일자 */
    private String dparDt;
    /** 출발도시 ID */
    private String dparTcityId;
    /** 출발도시 명 */
    private String dparTcityNm;
    /** 출발시간 문자열 */
    private String dparTimeStr;

    /** 요금 */
    private String fareAmt;
    /** 요금 문자열 */
    private String fareAmtStr;
    /** 비행시간 문자열 */
    private String flyDuraStr;

    /**
     * The fields from ftCnt through ftTypeNm are plain strings with no documented meaning here;
     * this class reads and writes each one only through its own getter and setter and never
     * relates them to each other.
     */
    private String ftCnt;
    private String ftImgUrl;
    private String ftLinkUrl;
    private String ftRelationNm;
    private String ftTripTypeIconUrl;
    private String ftTripTypeNm;
    private String ftTypeNm;

    /** 아이콘 이미지 URL 1 */
    private String iconImgUrl1;
    /** 아이콘 이미지 URL 2 */
    private String iconImgUrl2;

    /** 이미지1 URL */
    private String imgUrl1;

    /** 메인코멘트1 */
    private String mainComment1;
    /** 메인코멘트2 */
    private String mainComment2;

    /**
     * Stored as a String like the other counts, so a caller that needs a number must parse it and
     * handle null or non-numeric text itself.
     */
    private String overDateCnt;
    /** 상품 유닛 */
    private ProductUnit productUnit;
    /** 좌석수 */
    private String seatCnt;

    /** 서브코멘트1 */
    private String subComment1;
    /** 서브코멘트2 */
    private String subComment2;
    /** 서브코멘트3 */
    private String subComment3;
    /** 서브코멘트4 */
    private String subComment4;

    /** 여행 도시 이미지 URL */
    private String tcityImgUrl;
    /** 여행 기간 */
    private String tripPeriod;
    /** 항공 아이템 유닛 목록 */
    private ArrayList<SCFlightItemUnit> ttangFlightItemList;
    /** 경유여부 */
    private String viaYn;

    /**
     * Every field starts as null, so each getter returns null until its setter has been called.
     */
    public String getAirlLogoUrl() {
        return this.airlLogoUrl;
    }

    public String getAirlNm() {
        return this.airlNm;
    }

    public String getAppLpageUrl() {
        return this.appLpageUrl;
    }

    public String getAreaEngNm() {
        return this.areaEngNm;
    }

    public String getAreaId() {
        return this.areaId;
    }

    public String getAreaNm() {
        return this.areaNm;
    }

    public String getArvlDateStr() {
        return this.arvlDateStr;
    }

    public String getArvlDt() {
        return this.arvlDt;
    }

    public String getArvlTcityId() {
        return this.arvlTcityId;
    }

    public String getArvlTcityNm() {
        return this.arvlTcityNm;
    }

    public String getArvlTimeStr() {
        return this.arvlTimeStr;
    }

    /**
     * The raw amount and its display string in bfFareAmtStr are independent fields; reading one
     * tells nothing about the other, and neither is computed from the other.
     */
    public String getBfFareAmt() {
        return this.bfFareAmt;
    }

    public String getBfFareAmtStr() {
        return this.bfFareAmtStr;
    }

    public String getDparDateStr() {
        return this.dparDateStr;
    }

    public String getDparDayStr() {
        return this.dparDayStr;
    }

    /**
     * The departure date and dparDateStr and dparDayStr are separate fields filled in by callers,
     * so they can disagree if only some of them are set.
     */
    public String getDparDt() {
        return this.dparDt;
    }

    public String getDparTcityId() {
        return this.dparTcityId;
    }

    public String getDparTcityNm() {
        return this.dparTcityNm;
    }

    public String getDparTimeStr() {
        return this.dparTimeStr;
    }

    /**
     * Returned exactly as stored; any arithmetic or comparison on the fare needs the caller to
     * convert the String first.
     */
    public String getFareAmt() {
        return this.fareAmt;
    }

    public String getFareAmtStr() {
        return this.fareAmtStr;
    }

    public String getFlyDuraStr() {
        return this.flyDuraStr;
    }

    public String getFtCnt() {
        return this.ftCnt;
    }

    public String getFtImgUrl() {
        return this.ftImgUrl;
    }

    public String getFtLinkUrl() {
        return this.ftLinkUrl;
    }

    public String getFtRelationNm() {
        return this.ftRelationNm;
    }

    public String getFtTripTypeIconUrl() {
        return this.ftTripTypeIconUrl;
    }

    public String getFtTripTypeNm() {
        return this.ftTripTypeNm;
    }

    public String getFtTypeNm() {
        return this.ftTypeNm;
    }

    public String getIconImgUrl1() {
        return this.iconImgUrl1;
    }

    public String getIconImgUrl2() {
        return this.iconImgUrl2;
    }

    public String getImgUrl1() {
        return this.imgUrl1;
    }

    public String getMainComment1() {
        return this.mainComment1;
    }

    public String getMainComment2() {
        return this.mainComment2;
    }

    public String getOverDateCnt() {
        return this.overDateCnt;
    }

    /**
     * Returns the same ProductUnit object passed to setProductUnit, or null if none was set.
     */
    public ProductUnit getProductUnit() {
        return this.productUnit;
    }

    /**
     * The seat count is text, so an empty string and null are both possible and mean different
     * things to a caller that checks for null.
     */
    public String getSeatCnt() {
        return this.seatCnt;
    }

    public String getSubComment1() {
        return this.subComment1;
    }

    public String getSubComment2() {
        return this.subComment2;
    }

    public String getSubComment3() {
        return this.subComment3;
    }

    public String getSubComment4() {
        return this.subComment4;
    }

    public String getTcityImgUrl() {
        return this.tcityImgUrl;
    }

    public String getTripPeriod() {
        return this.tripPeriod;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the returned
     * reference changes this unit's contents; it is null until setTtangFlightItemList is called.
     */
    public ArrayList<SCFlightItemUnit> getTtangFlightItemList() {
        return this.ttangFlightItemList;
    }

    /**
     * Whatever string was set is returned; no check limits it to a fixed set of values.
     */
    public String getViaYn() {
        return this.viaYn;
    }

    public void setAirlLogoUrl(String airlLogoUrl) {
        this.airlLogoUrl = airlLogoUrl;
    }

    public void setAirlNm(String airlNm) {
        this.airlNm = airlNm;
    }

    public void setAppLpageUrl(String appLpageUrl) {
        this.appLpageUrl = appLpageUrl;
    }

    public void setAreaEngNm(String areaEngNm) {
        this.areaEngNm = areaEngNm;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaNm(String areaNm) {
        this.areaNm = areaNm;
    }

    public void setArvlDateStr(String arvlDateStr) {
        this.arvlDateStr = arvlDateStr;
    }

    public void setArvlDt(String arvlDt) {
        this.arvlDt = arvlDt;
    }

    public void setArvlTcityId(String arvlTcityId) {
        this.arvlTcityId = arvlTcityId;
    }

    public void setArvlTcityNm(String arvlTcityNm) {
        this.arvlTcityNm = arvlTcityNm;
    }

    public void setArvlTimeStr(String arvlTimeStr) {
        this.arvlTimeStr = arvlTimeStr;
    }

    /**
     * Setting the raw amount does not touch bfFareAmtStr, so callers that change one must set the
     * other to keep a displayed value in step.
     */
    public void setBfFareAmt(String bfFareAmt) {
        this.bfFareAmt = bfFareAmt;
    }

    public void setBfFareAmtStr(String bfFareAmtStr) {
        this.bfFareAmtStr = bfFareAmtStr;
    }

    public void setDparDateStr(String dparDateStr) {
        this.dparDateStr = dparDateStr;
    }

    public void setDparDayStr(String dparDayStr) {
        this.dparDayStr = dparDayStr;
    }

    /**
     * Only this field changes; dparDateStr and dparDayStr keep their old values.
     */
    public void setDparDt(String dparDt) {
        this.dparDt = dparDt;
    }

    public void setDparTcityId(String dparTcityId) {
        this.dparTcityId = dparTcityId;
    }

    public void setDparTcityNm(String dparTcityNm) {
        this.dparTcityNm = dparTcityNm;
    }

    public void setDparTimeStr(String dparTimeStr) {
        this.dparTimeStr = dparTimeStr;
    }

    /**
     * As with the earlier fare, fareAmtStr is not recomputed here and must be set separately.
     */
    public void setFareAmt(String fareAmt) {
        this.fareAmt = fareAmt;
    }

    public void setFareAmtStr(String fareAmtStr) {
        this.fareAmtStr = fareAmtStr;
    }

    public void setFlyDuraStr(String flyDuraStr) {
        this.flyDuraStr = flyDuraStr;
    }

    public void setFtCnt(String ftCnt) {
        this.ftCnt = ftCnt;
    }

    public void setFtImgUrl(String ftImgUrl) {
        this.ftImgUrl = ftImgUrl;
    }

    public void setFtLinkUrl(String ftLinkUrl) {
        this.ftLinkUrl = ftLinkUrl;
    }

    public void setFtRelationNm(String ftRelationNm) {
        this.ftRelationNm = ftRelationNm;
    }

    public void setFtTripTypeIconUrl(String ftTripTypeIconUrl) {
        this.ftTripTypeIconUrl = ftTripTypeIconUrl;
    }

    public void setFtTripTypeNm(String ftTripTypeNm) {
        this.ftTripTypeNm = ftTripTypeNm;
    }

    public void setFtTypeNm(String ftTypeNm) {
        this.ftTypeNm = ftTypeNm;
    }

    public void setIconImgUrl1(String iconImgUrl1) {
        this.iconImgUrl1 = iconImgUrl1;
    }

    public void setIconImgUrl2(String iconImgUrl2) {
        this.iconImgUrl2 = iconImgUrl2;
    }

    public void setImgUrl1(String imgUrl1) {
        this.imgUrl1 = imgUrl1;
    }

    public void setMainComment1(String mainComment1) {
        this.mainComment1 = mainComment1;
    }

    public void setMainComment2(String mainComment2) {
        this.mainComment2 = mainComment2;
    }

    /**
     * Accepts any string, including null, and stores it unchanged.
     */
    public void setOverDateCnt(String overDateCnt) {
        this.overDateCnt = overDateCnt;
    }

    /**
     * Stores the given ProductUnit by reference. getProductUnit returns that same object, so changes
     * made through either side are shared.
     */
    public void setProductUnit(ProductUnit productUnit) {
        this.productUnit = productUnit;
    }

    /**
     * No range or format check is done on the seat count before it is stored.
     */
    public void setSeatCnt(String seatCnt) {
        this.seatCnt = seatCnt;
    }

    public void setSubComment1(String subComment1) {
        this.subComment1 = subComment1;
    }

    public void setSubComment2(String subComment2) {
        this.subComment2 = subComment2;
    }

    public void setSubComment3(String subComment3) {
        this.subComment3 = subComment3;
    }

    public void setSubComment4(String subComment4) {
        this.subComment4 = subComment4;
    }

    public void setTcityImgUrl(String tcityImgUrl) {
        this.tcityImgUrl = tcityImgUrl;
    }

    public void setTripPeriod(String tripPeriod) {
        this.tripPeriod = tripPeriod;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * through getTtangFlightItemList. Each element is itself an SCFlightItemUnit and can hold its
     * own list, which is how nesting is built.
     */
    public void setTtangFlightItemList(ArrayList<SCFlightItemUnit> ttangFlightItemList) {
        this.ttangFlightItemList = ttangFlightItemList;
    }

    /**
     * The value is stored verbatim; interpreting it is left to whoever reads it.
     */
    public void setViaYn(String viaYn) {
        this.viaYn = viaYn;
    }

    /**
     * Because this overrides the ItemUnit method, code that holds the unit as an ItemUnit still
     * reaches this version and passes the concrete SCFlightItemUnit, so every field set above is
     * available to the lookup.
     */
    @Override
    public String getReacting(String key) {
        // Resolution is handed entirely to ReactingUtil, passing this unit and the key
        // unchanged. This class adds no lookup, fallback or null check of its own, so any change
        // to how keys are resolved belongs there.
        return ReactingUtil.resolve(this, key);
    }
}
