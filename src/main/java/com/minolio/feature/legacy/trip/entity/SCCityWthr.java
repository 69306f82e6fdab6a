/*
 * Holds a city's current weather: place id and name, temperature, humidity and feels-like values,
 * two comment lines, a status code, and image and home URLs. It also carries registration,
 * modification and paging bookkeeping fields. Every field is a private String reached through a
 * plain getter and setter, with no validation or conversion, so numeric readings and counts arrive
 * as text. getReacting exposes fields by name by delegating to ReactingUtil.
 */
package com.minolio.feature.legacy.trip.entity;

import com.minolio.base.data.entity.base.ReactingData;

import unnamed.ReactingUtil;

public class SCCityWthr extends ReactingData {

    /**
     * Bookkeeping fields are stored as given; nothing here parses the date-time text.
     */
    private String regDts;
    private String modDts;
    private String regpeId;
    private String modpeId;
	/**
	 * Unlike SCAreaCornrList, page has no default, so getPage returns null until setPage is
	 * called.
	 */
	private String	page;
	private String	pageSize;
	/**
	 * The row range and counts are text, so code doing arithmetic on them must parse them and
	 * guard against null or non-numeric values.
	 */
	private String	startRownum;
	private String	endRownum;
	private String	affectedCount;
	private String	totalRecordCount;
	/**
	 * These two values sit in separate strings; a caller that needs both together must combine
	 * them itself.
	 */
	private String	critnDt;
	private String	critnHm;
	private String	tcityId;									// 여행지ID
	private String	tcityNm;									// 여행지명
	/**
	 * Readings are text, so units and number formatting depend on whatever sets them, not on this
	 * class.
	 */
	private String	curtTmpVal;									// 현재기온값
	private String	curtHumiVal;									// 현재습도값
	private String	curtAtmpVal;									// 현재체감온도값
	private String	wthrMainComment1;									// 날씨 메인 코멘트1
	private String	wthrMainComment2;									// 날씨 메인 코멘트2
	/**
	 * The status code is kept as a string; no mapping to an icon or label happens here.
	 */
	private String	tripWthrStatCd;									// 여행기상상태코드
	private String	cityImgUrl;									// cityImgUrl
	private String	cityHomeUrl;									// cityHomeUrl

    @Override
    public String getReacting(String fieldName) {

        // Uses the same delegation as SCAreaCornrList: this object and the requested field name go
        // to ReactingUtil.
        return ReactingUtil.getReacting(this, fieldName);
    }

    public String getRegDts() {
        return regDts;
    }

    public void setRegDts(String regDts) {
        this.regDts = regDts;
    }

    public String getModDts() {
        return modDts;
    }

    public void setModDts(String modDts) {
        this.modDts = modDts;
    }

    public String getRegpeId() {
        return regpeId;
    }

    public void setRegpeId(String regpeId) {
        this.regpeId = regpeId;
    }

    public String getModpeId() {
        return modpeId;
    }

    public void setModpeId(String modpeId) {
        this.modpeId = modpeId;
    }

    /**
     * Plain accessor only. This class does not implement Pageable, so paging code written against
     * that interface cannot take it.
     */
    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getStartRownum() {
        return startRownum;
    }

    public void setStartRownum(String startRownum) {
        this.startRownum = startRownum;
    }

    public String getEndRownum() {
        return endRownum;
    }

    public void setEndRownum(String endRownum) {
        this.endRownum = endRownum;
    }

    public String getAffectedCount() {
        return affectedCount;
    }

    public void setAffectedCount(String affectedCount) {
        this.affectedCount = affectedCount;
    }

    public String getTotalRecordCount() {
        return totalRecordCount;
    }

    public void setTotalRecordCount(String totalRecordCount) {
        this.totalRecordCount = totalRecordCount;
    }

    public String getCritnDt() {
        return critnDt;
    }

    public void setCritnDt(String critnDt) {
        this.critnDt = critnDt;
    }

    public String getCritnHm() {
        return critnHm;
    }

    public void setCritnHm(String critnHm) {
        this.critnHm = critnHm;
    }

    public String getTcityId() {
        return tcityId;
    }

    public void setTcityId(String tcityId) {
        this.tcityId = tcityId;
    }

    public String getTcityNm() {
        return tcityNm;
    }

    public void setTcityNm(String tcityNm) {
        this.tcityNm = tcityNm;
    }

    /**
     * Returns the stored text unchanged, possibly null or empty; callers formatting a temperature
     * must handle both cases.
     */
    public String getCurtTmpVal() {
        return curtTmpVal;
    }

    public void setCurtTmpVal(String curtTmpVal) {
        this.curtTmpVal = curtTmpVal;
    }

    public String getCurtHumiVal() {
        return curtHumiVal;
    }

    public void setCurtHumiVal(String curtHumiVal) {
        this.curtHumiVal = curtHumiVal;
    }

    public String getCurtAtmpVal() {
        return curtAtmpVal;
    }

    public void setCurtAtmpVal(String curtAtmpVal) {
        this.curtAtmpVal = curtAtmpVal;
    }

    public String getWthrMainComment1() {
        return wthrMainComment1;
    }

    public void setWthrMainComment1(String wthrMainComment1) {
        this.wthrMainComment1 = wthrMainComment1;
    }

    public String getWthrMainComment2() {
        return wthrMainComment2;
    }

    public void setWthrMainComment2(String wthrMainComment2) {
        this.wthrMainComment2 = wthrMainComment2;
    }

    public String getTripWthrStatCd() {
        return tripWthrStatCd;
    }

    public void setTripWthrStatCd(String tripWthrStatCd) {
        this.tripWthrStatCd = tripWthrStatCd;
    }

    public String getCityImgUrl() {
        return cityImgUrl;
    }

    public void setCityImgUrl(String cityImgUrl) {
        this.cityImgUrl = cityImgUrl;
    }

    public String getCityHomeUrl() {
        return cityHomeUrl;
    }

    /**
     * Stored without checking the URL's form, so whoever opens it must handle a null or malformed
     * value.
     */
    public void setCityHomeUrl(String cityHomeUrl) {
        this.cityHomeUrl = cityHomeUrl;
    }
}
