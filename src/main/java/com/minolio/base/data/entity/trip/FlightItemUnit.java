/*
 * Describes one FlightItemUnit as a subtype of the base ItemUnit. It adds private fields with
 * plain getters and setters: display strings, link and image URLs, fare amounts in raw and string
 * form, and the dpar and arvl date and time strings. It also holds a ProductUnit reference and a
 * nested list of further FlightItemUnit objects. Values go in only through setters and come out
 * only through getters, except for getReacting, which hands this object and a property name to
 * ReactingUtil.resolve. No accessor parses or formats a value, or keeps two related fields in
 * step, so whatever fills the object must set each field itself.
 */
package com.minolio.base.data.entity.trip;

import com.minolio.base.data.entity.ItemUnit;

import java.util.ArrayList;

import unnamed.ReactingUtil;
import unnamed.ProductUnit;

public class FlightItemUnit extends ItemUnit{
	private String airlLogoUrl;
	private String airlNm;
	private String appLpageUrl;
	private String areaEngNm;
	private String areaId;
	private String areaNm;
	/**
	 * arvlDt, arvlDateStr and arvlTimeStr are three independent fields; setArvlDt does not refresh
	 * the other two, so they can disagree if only one is set.
	 */
	private String arvlDateStr;
	private String arvlDt;
	private String arvlTcityId;
	private String arvlTcityNm;
	private String arvlTimeStr;
	/**
	 * bfFareAmt and bfFareAmtStr, like fareAmt and fareAmtStr below, hold a raw amount and its
	 * text separately, and changing one never updates the other.
	 */
	private String bfFareAmt;
	private String bfFareAmtStr;
	/**
	 * The dpar date and time group has four fields, one more than the arvl group because of
	 * dparDayStr, and each is set on its own.
	 */
	private String dparDateStr;
	private String dparDayStr;
	private String dparDt;
	private String dparTcityId;
	private String dparTcityNm;
	private String dparTimeStr;
	/**
	 * Amounts are kept as strings, so arithmetic or sorting needs parsing first; as text, "1000"
	 * sorts before "900".
	 */
	private String fareAmt;
	private String fareAmtStr;
	private String flyDuraStr;
	/**
	 * ftCnt, overDateCnt and seatCnt are stored as text; each is null until set and is never
	 * range-checked.
	 */
	private String ftCnt;
	private String ftImgUrl;
	private String ftLinkUrl;
	private String ftRelationNm;
	private String ftTripTypeIconUrl;
	private String ftTripTypeNm;
	private String ftTypeNm;
	/**
	 * Numbered slots such as iconImgUrl1 and 2, mainComment1 and 2 and subComment1 to 4 are
	 * separate fields, not a list, so adding a slot needs a new field, getter and setter.
	 */
	private String iconImgUrl1;
	private String iconImgUrl2;
	private String imgUrl1;
	private String mainComment1;
	private String mainComment2;
	private String overDateCnt;
	/**
	 * productUnit is typed only as the ProductUnit interface, so any implementing object may be set.
	 * The getter returns that same object.
	 */
	private ProductUnit productUnit;
	private String seatCnt;
	private String subComment1;
	private String subComment2;
	private String subComment3;
	private String subComment4;
	private String tcityImgUrl;
	private String tripPeriod;
	/**
	 * Holds further FlightItemUnit objects of this same type, so units can nest. The field is null
	 * until set, and no code here walks or checks the nested list. A list that contains this
	 * object is accepted and makes the structure refer back to itself.
	 */
	private ArrayList<FlightItemUnit> ttangFlightItemList;
	/**
	 * viaYn is kept exactly as given; nothing here checks its value.
	 */
	private String viaYn;
	
	public String getAirlLogoUrl() {
		return airlLogoUrl;
	}
	public String getAirlNm() {
		return airlNm;
	}
	public String getAppLpageUrl() {
		return appLpageUrl;
	}
	public String getAreaEngNm() {
		return areaEngNm;
	}
	public String getAreaId() {
		return areaId;
	}
	public String getAreaNm() {
		return areaNm;
	}
	public String getArvlDateStr() {
		return arvlDateStr;
	}
	public String getArvlDt() {
		return arvlDt;
	}
	public String getArvlTcityId() {
		return arvlTcityId;
	}
	public String getArvlTcityNm() {
		return arvlTcityNm;
	}
	public String getArvlTimeStr() {
		return arvlTimeStr;
	}
	public String getBfFareAmt() {
		return bfFareAmt;
	}
	public String getBfFareAmtStr() {
		return bfFareAmtStr;
	}
	public String getDparDateStr() {
		return dparDateStr;
	}
	public String getDparDayStr() {
		return dparDayStr;
	}
	public String getDparDt() {
		return dparDt;
	}
	public String getDparTcityId() {
		return dparTcityId;
	}
	public String getDparTcityNm() {
		return dparTcityNm;
	}
	public String getDparTimeStr() {
		return dparTimeStr;
	}
	public String getFareAmt() {
		return fareAmt;
	}
	public String getFareAmtStr() {
		return fareAmtStr;
	}
	public String getFlyDuraStr() {
		return flyDuraStr;
	}
	public String getFtCnt() {
		return ftCnt;
	}
	public String getFtImgUrl() {
		return ftImgUrl;
	}
	public String getFtLinkUrl() {
		return ftLinkUrl;
	}
	public String getFtRelationNm() {
		return ftRelationNm;
	}
	public String getFtTripTypeIconUrl() {
		return ftTripTypeIconUrl;
	}
	public String getFtTripTypeNm() {
		return ftTripTypeNm;
	}
	public String getFtTypeNm() {
		return ftTypeNm;
	}
	public String getIconImgUrl1() {
		return iconImgUrl1;
	}
	public String getIconImgUrl2() {
		return iconImgUrl2;
	}
	public String getImgUrl1() {
		return imgUrl1;
	}
	public String getMainComment1() {
		return mainComment1;
	}
	public String getMainComment2() {
		return mainComment2;
	}
	public String getOverDateCnt() {
		return overDateCnt;
	}
	public ProductUnit getProductUnit() {
		return productUnit;
	}
	public String getSeatCnt() {
		return seatCnt;
	}
	public String getSubComment1() {
		return subComment1;
	}
	public String getSubComment2() {
		return subComment2;
	}
	public String getSubComment3() {
		return subComment3;
	}
	public String getSubComment4() {
		return subComment4;
	}
	public String getTcityImgUrl() {
		return tcityImgUrl;
	}
	public String getTripPeriod() {
		return tripPeriod;
	}
	/**
	 * Returns the stored list itself, not a copy, so changes made through the result alter this
	 * unit's nested items.
	 */
	public ArrayList<FlightItemUnit> getTtangFlightItemList() {
		return ttangFlightItemList;
	}
	public String getViaYn() {
		return viaYn;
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
	public void setOverDateCnt(String overDateCnt) {
		this.overDateCnt = overDateCnt;
	}
	public void setProductUnit(ProductUnit productUnit) {
		this.productUnit = productUnit;
	}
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
	 * Stores the caller's list reference, so later edits by the caller show here, and null clears
	 * the field.
	 */
	public void setTtangFlightItemList(ArrayList<FlightItemUnit> ttangFlightItemList) {
		this.ttangFlightItemList = ttangFlightItemList;
	}
	public void setViaYn(String viaYn) {
		this.viaYn = viaYn;
	}
	/**
	 * Overrides the inherited getReacting with a call to ReactingUtil.resolve on this object only;
	 * each unit in ttangFlightItemList is a separate object with its own getReacting.
	 */
	@Override
	public String getReacting(String propertyName) {
		return ReactingUtil.resolve(this, propertyName);
	}
}
