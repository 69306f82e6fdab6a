/*
 * Holds customer-center contact data as strings: one image URL plus a domestic and an
 * international group, each with a type, icon URL, phone number and two kinds of working hours.
 * Plain accessors read and write the private fields with no checks. getReacting passes the object
 * to ReactingDataHelper, and TripMainItem keeps a list of these in supportList.
 */
package com.minolio.base.data.entity.trip;

import com.minolio.base.data.entity.base.ReactingData;

import unnamed.ReactingDataHelper;

public class TripSupportUnit extends ReactingData {

	private String imgUrl1; //이미지URL1

	/**
	 * The dom* and int* groups have the same five fields in the same order, with matching
	 * accessors.
	 */
	private String domType; //국내전화타입

	private String domIconImgUrl; //국내아이콘이미지URL

	/**
	 * Phone numbers and working hours are free text; no format is checked or enforced.
	 */
	private String domTelNo; //국내전화번호

	private String domWkdJobTm; //국내주중업무시간

	private String domJobTm; //국내업무시간

	private String intType; //해외전화타입

	private String intIconImgUrl; //해외아이콘이미지URL

	private String intTelNo; //해외전화번호

	private String intWkdJobTm; //해외주중업무시간

	private String intJobTm; //해외업무시간

	public String getDomIconImgUrl() {
		return domIconImgUrl;
	}

	public String getDomJobTm() {
		return domJobTm;
	}

	public String getDomTelNo() {
		return domTelNo;
	}

	public String getDomType() {
		return domType;
	}

	public String getDomWkdJobTm() {
		return domWkdJobTm;
	}

	public String getImgUrl1() {
		return imgUrl1;
	}

	public String getIntIconImgUrl() {
		return intIconImgUrl;
	}

	public String getIntJobTm() {
		return intJobTm;
	}

	public String getIntTelNo() {
		return intTelNo;
	}

	public String getIntType() {
		return intType;
	}

	public String getIntWkdJobTm() {
		return intWkdJobTm;
	}

	public void setDomIconImgUrl(String domIconImgUrl) {
		this.domIconImgUrl = domIconImgUrl;
	}

	public void setDomJobTm(String domJobTm) {
		this.domJobTm = domJobTm;
	}

	public void setDomTelNo(String domTelNo) {
		this.domTelNo = domTelNo;
	}

	public void setDomType(String domType) {
		this.domType = domType;
	}

	public void setDomWkdJobTm(String domWkdJobTm) {
		this.domWkdJobTm = domWkdJobTm;
	}

	public void setImgUrl1(String imgUrl1) {
		this.imgUrl1 = imgUrl1;
	}

	public void setIntIconImgUrl(String intIconImgUrl) {
		this.intIconImgUrl = intIconImgUrl;
	}

	public void setIntJobTm(String intJobTm) {
		this.intJobTm = intJobTm;
	}

	public void setIntTelNo(String intTelNo) {
		this.intTelNo = intTelNo;
	}

	public void setIntType(String intType) {
		this.intType = intType;
	}

	public void setIntWkdJobTm(String intWkdJobTm) {
		this.intWkdJobTm = intWkdJobTm;
	}

	/**
	 * Delegates to ReactingDataHelper with this object and requestUserID.
	 */
	@Override
	public String getReacting(String requestUserID) {
		return ReactingDataHelper.getReacting(this, requestUserID);
	}
}
