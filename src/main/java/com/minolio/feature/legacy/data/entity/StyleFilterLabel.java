/*
 * Holds one style label option, identified by its detail type code and shown by its detail type
 * name. The same code and name serve as the AttnFilterable identifiers. A CategoryForyouFilter is
 * either set directly or created by setAttnDtlcSeq, and clone replaces the shared reference with a
 * clone of it. The parent type's code and name and a color code are carried alongside.
 */
package com.minolio.feature.legacy.data.entity;

import unnamed.AttnFilterable;

public class StyleFilterLabel implements IFilterItem, AttnFilterable, Cloneable {
	private String imgrLabelDtlTypeCd;
	private String imgrLabelDtlTypeNm;
	private String imgrLabelDesc;
	private String imgrLabelDescImgUrl;
	private String imgrLabelDescImgFullUrl;
	private String imgrLabelTypeCd;
	private String imgrLabelTypeNm;
	private String imgrCtgIdLst;
	private String colrCd;
	private String selectColor;
	CategoryForyouFilter categoryForyouFilter;

	@Override
	public Object clone() throws CloneNotSupportedException {
		// super.clone copies every field shallowly. The CategoryForyouFilter is then cloned
		// separately, because setAttnDtlcSeq changes it in place, and a shared instance would
		// carry that change to both labels.
		StyleFilterLabel clone = (StyleFilterLabel) super.clone();
		if (clone != null && this.categoryForyouFilter != null) {
			clone.categoryForyouFilter = (CategoryForyouFilter) this.categoryForyouFilter.clone();
		}
		return clone;
	}

	@Override
	public String getAttnTgtIdnfNo1() {
		// Code and name mirror getId and getItemName, so the attention identifiers and the filter
		// identity are the same pair.
		return imgrLabelDtlTypeCd;
	}
	@Override
	public String getAttnTgtIdnfNo2() {
		return imgrLabelDtlTypeNm;
	}
	@Override
	public CategoryForyouFilter getCategoryForyouFilter() {
		return categoryForyouFilter;
	}
	public String getColrCd() {
		return colrCd;
	}

	@Override
	public String getId() {
		return imgrLabelDtlTypeCd;
	}

	public String getImgrCtgIdLst() {
		return imgrCtgIdLst;
	}
	public String getImgrLabelDesc() {
		return imgrLabelDesc;
	}
	// Returns the full image URL, not the value stored by the setter.
	public String getImgrLabelDescImgUrl() {
		return imgrLabelDescImgFullUrl;
	}
	public String getImgrLabelDtlTypeCd() {
		return imgrLabelDtlTypeCd;
	}
	public String getImgrLabelDtlTypeNm() {
		return imgrLabelDtlTypeNm;
	}
	public String getImgrLabelTypeCd() {
		return imgrLabelTypeCd;
	}
	public String getImgrLabelTypeNm() {
		return imgrLabelTypeNm;
	}
	@Override
	public String getItemName() {
		return imgrLabelDtlTypeNm;
	}

	@Override
	public String getKey() {
		return null;
	}

	public String getSelectColor() {
		return selectColor;
	}

	@Override
	public void setAttnDtlcSeq(String attnDtlcSeq) {
		// Follows the same pattern as FilterList: create the object on first use, stamp the
		// sequence, then copy the detail type name as it is at call time.
		if (categoryForyouFilter == null) {
			categoryForyouFilter = new CategoryForyouFilter();
		}
		categoryForyouFilter.setAttnDtlcSeq(attnDtlcSeq);

		categoryForyouFilter.setName(getImgrLabelDtlTypeNm());
	}

	@Override
	public void setCategoryForyouFilter(CategoryForyouFilter categoryForyouFilter) {
		this.categoryForyouFilter = categoryForyouFilter;
	}

	public void setColrCd(String colrCd) {
		this.colrCd = colrCd;
	}

	public void setImgrCtgIdLst(String imgrCtgIdLst) {
		this.imgrCtgIdLst = imgrCtgIdLst;
	}

	public void setImgrLabelDesc(String imgrLabelDesc) {
		this.imgrLabelDesc = imgrLabelDesc;
	}

	public void setImgrLabelDescImgUrl(String imgrLabelDescImgUrl) {
		this.imgrLabelDescImgUrl = imgrLabelDescImgUrl;
	}

	public void setImgrLabelDtlTypeCd(String imgrLabelDtlTypeCd) {
		this.imgrLabelDtlTypeCd = imgrLabelDtlTypeCd;
	}

	public void setImgrLabelDtlTypeNm(String imgrLabelDtlTypeNm) {
		this.imgrLabelDtlTypeNm = imgrLabelDtlTypeNm;
	}
	
	public void setImgrLabelTypeCd(String imgrLabelTypeCd) {
		this.imgrLabelTypeCd = imgrLabelTypeCd;
	}
	
	public void setImgrLabelTypeNm(String imgrLabelTypeNm) {
		this.imgrLabelTypeNm = imgrLabelTypeNm;
	}
	
	public void setSelectColor(String selectColor) {
		this.selectColor = selectColor;
	}
}
