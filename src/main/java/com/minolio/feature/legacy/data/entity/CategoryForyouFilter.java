/*
 * Holds one interest-attribute record: division codes, two target identifiers, a sequence number
 * and a display name, plus a key and value pair. BrandSearchFilter and ClsItemFilter create it on
 * demand in their setAttnDtlcSeq and fill in only the sequence number and the name. The other
 * fields come from the setters.
 */
package com.minolio.feature.legacy.data.entity;

public class CategoryForyouFilter implements IFilterItem, Cloneable {
	private String key;
	private String value;

	/**
	 * 	관심속성구분코드
	 */
	private String attnDivCd;

	/**
	 * 	관심속성상세구분코드
	 */
	private String attnDivDtlCd;

	/**
	 * 	관심속성대상식별번호1
	 */
	private String attnTgtIdnfNo1;

	/**
	 * 	관심속성대상식별번호2
	 */
	private String attnTgtIdnfNo2;

	/**
	 * 	관심속성일련번호
	 */
	private String attnDtlcSeq;

	private String name;

	public CategoryForyouFilter() {}

	/**
	 * The clone is shallow, but every field is an immutable String. Reassigning a field on the
	 * copy therefore never affects the original.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String getAttnDivCd() {
		return attnDivCd;
	}

	public String getAttnDivDtlCd() {
		return attnDivDtlCd;
	}

	public String getAttnDtlcSeq() {
		return attnDtlcSeq;
	}

	public String getAttnTgtIdnfNo1() {
		return attnTgtIdnfNo1;
	}

	public String getAttnTgtIdnfNo2() {
		return attnTgtIdnfNo2;
	}

	/**
	 * The id comes from value, not from attnTgtIdnfNo1. Code that matches by getId must set value
	 * for the match to work.
	 */
	@Override
	public String getId() {
		return value;
	}

	@Override
	public String getItemName() {
		return name;
	}

	@Override
	public String getKey() {
		return key;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public void setAttnDivCd(String attnDivCd) {
		this.attnDivCd = attnDivCd;
	}

	public void setAttnDivDtlCd(String attnDivDtlCd) {
		this.attnDivDtlCd = attnDivDtlCd;
	}

	public void setAttnDtlcSeq(String attnDtlcSeq) {
		this.attnDtlcSeq = attnDtlcSeq;
	}

	public void setAttnTgtIdnfNo1(String attnTgtIdnfNo1) {
		this.attnTgtIdnfNo1 = attnTgtIdnfNo1;
	}

	public void setAttnTgtIdnfNo2(String attnTgtIdnfNo2) {
		this.attnTgtIdnfNo2 = attnTgtIdnfNo2;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
