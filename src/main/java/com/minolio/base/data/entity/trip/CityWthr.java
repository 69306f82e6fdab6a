/*
 * Carries one CityWthr record as twenty-two private String fields, each with one getter and one
 * setter and no other behaviour. Every value, numeric-looking ones included, is stored and
 * returned exactly as set, with no parsing or checking. getReacting hands this object and a
 * property name to ReactingUtil.resolve and returns its result.
 */
package com.minolio.base.data.entity.trip;

import com.minolio.base.data.entity.base.ReactingData;

import unnamed.ReactingUtil;

/**
 * 여행지 날씨
 * 
 */
public class CityWthr extends ReactingData {
	/**
	 * affectedCount, startRownum, endRownum and totalRecordCount are strings, so they must be
	 * parsed before ordering them: "10".compareTo("9") is negative because '1' sorts before '9'.
	 */
	private String affectedCount;
	private String cityHomeUrl;
	private String cityImgUrl;
	/**
	 * critnDt and critnHm are held apart, and nothing joins them, so a caller that needs both must
	 * read both.
	 */
	private String critnDt;
	private String critnHm;
	/**
	 * The three curt*Val fields keep whatever text was set, with no number format enforced, and
	 * each is null until its setter runs.
	 */
	private String curtAtmpVal;
	private String curtHumiVal;
	private String curtTmpVal;
	private String endRownum;
	private String modDts;
	private String modpeId;
	/**
	 * Unlike the page field in AreaCornrList, this one has no default, so getPage returns null
	 * until setPage is called.
	 */
	private String page;
	private String pageSize;
	private String regDts;
	private String regpeId;
	/**
	 * startRownum and endRownum are set independently of page and pageSize, and no code here
	 * derives one pair from the other.
	 */
	private String startRownum;
	private String tcityId;
	private String tcityNm;
	private String totalRecordCount;
	private String tripWthrStatCd;
	private String wthrMainComment1;
	private String wthrMainComment2;
	
	public String getAffectedCount() {
		return affectedCount;
	}
	public String getCityHomeUrl() {
		return cityHomeUrl;
	}
	public String getCityImgUrl() {
		return cityImgUrl;
	}
	public String getCritnDt() {
		return critnDt;
	}
	public String getCritnHm() {
		return critnHm;
	}
	public String getCurtAtmpVal() {
		return curtAtmpVal;
	}
	public String getCurtHumiVal() {
		return curtHumiVal;
	}
	public String getCurtTmpVal() {
		return curtTmpVal;
	}
	public String getEndRownum() {
		return endRownum;
	}
	public String getModDts() {
		return modDts;
	}
	public String getModpeId() {
		return modpeId;
	}
	public String getPage() {
		return page;
	}
	public String getPageSize() {
		return pageSize;
	}
	public String getRegDts() {
		return regDts;
	}
	public String getRegpeId() {
		return regpeId;
	}
	public String getStartRownum() {
		return startRownum;
	}
	public String getTcityId() {
		return tcityId;
	}
	public String getTcityNm() {
		return tcityNm;
	}
	public String getTotalRecordCount() {
		return totalRecordCount;
	}
	public String getTripWthrStatCd() {
		return tripWthrStatCd;
	}
	public String getWthrMainComment1() {
		return wthrMainComment1;
	}
	public String getWthrMainComment2() {
		return wthrMainComment2;
	}
	public void setAffectedCount(String affectedCount) {
		this.affectedCount = affectedCount;
	}
	public void setCityHomeUrl(String cityHomeUrl) {
		this.cityHomeUrl = cityHomeUrl;
	}
	public void setCityImgUrl(String cityImgUrl) {
		this.cityImgUrl = cityImgUrl;
	}
	public void setCritnDt(String critnDt) {
		this.critnDt = critnDt;
	}
	public void setCritnHm(String critnHm) {
		this.critnHm = critnHm;
	}
	public void setCurtAtmpVal(String curtAtmpVal) {
		this.curtAtmpVal = curtAtmpVal;
	}
	public void setCurtHumiVal(String curtHumiVal) {
		this.curtHumiVal = curtHumiVal;
	}
	public void setCurtTmpVal(String curtTmpVal) {
		this.curtTmpVal = curtTmpVal;
	}
	public void setEndRownum(String endRownum) {
		this.endRownum = endRownum;
	}
	public void setModDts(String modDts) {
		this.modDts = modDts;
	}
	public void setModpeId(String modpeId) {
		this.modpeId = modpeId;
	}
	public void setPage(String page) {
		this.page = page;
	}
	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}
	public void setRegDts(String regDts) {
		this.regDts = regDts;
	}
	public void setRegpeId(String regpeId) {
		this.regpeId = regpeId;
	}
	public void setStartRownum(String startRownum) {
		this.startRownum = startRownum;
	}
	public void setTcityId(String tcityId) {
		this.tcityId = tcityId;
	}
	public void setTcityNm(String tcityNm) {
		this.tcityNm = tcityNm;
	}
	public void setTotalRecordCount(String totalRecordCount) {
		this.totalRecordCount = totalRecordCount;
	}
	public void setTripWthrStatCd(String tripWthrStatCd) {
		this.tripWthrStatCd = tripWthrStatCd;
	}
	public void setWthrMainComment1(String wthrMainComment1) {
		this.wthrMainComment1 = wthrMainComment1;
	}
	public void setWthrMainComment2(String wthrMainComment2) {
		this.wthrMainComment2 = wthrMainComment2;
	}
	/**
	 * Overrides the inherited getReacting; the result comes wholly from ReactingUtil.resolve,
	 * which is given this object and the unchanged name.
	 */
	@Override
	public String getReacting(String propertyName) {
		return ReactingUtil.resolve(this, propertyName);
	}
}
