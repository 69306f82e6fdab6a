/*
 * Holds a style label type that groups StyleFilterLabel options under one type code and name. The
 * code and name serve as its IFilterItem id and display name, and getKey returns null.
 */
package com.minolio.feature.legacy.data.entity;

import java.util.List;

public class StyleFilterType implements IFilterItem {
	private String imgrLabelTypeCd;
	private String imgrLabelTypeNm;
	private String imgrCtgFilterYn;
	/**
	 * Package-private and null until set. Each label in it holds its own imgrLabelTypeCd and
	 * imgrLabelTypeNm, and nothing here keeps those in step with this type's values.
	 */
	List<StyleFilterLabel> styleFilterLabelList;


	@Override
	public String getId() {
		return imgrLabelTypeCd;
	}

	public String getImgrCtgFilterYn() {
		return imgrCtgFilterYn;
	}
	public String getImgrLabelTypeCd() {
		return imgrLabelTypeCd;
	}
	public String getImgrLabelTypeNm() {
		return imgrLabelTypeNm;
	}
	@Override
	public String getItemName() {
		return imgrLabelTypeNm;
	}
	@Override
	public String getKey() {
		return null;
	}
	public List<StyleFilterLabel> getStyleFilterLabelList() {
		return styleFilterLabelList;
	}
	public void setImgrCtgFilterYn(String imgrCtgFilterYn) {
		this.imgrCtgFilterYn = imgrCtgFilterYn;
	}
	public void setImgrLabelTypeCd(String imgrLabelTypeCd) {
		this.imgrLabelTypeCd = imgrLabelTypeCd;
	}
	public void setImgrLabelTypeNm(String imgrLabelTypeNm) {
		this.imgrLabelTypeNm = imgrLabelTypeNm;
	}
	public void setStyleFilterLabelList(List<StyleFilterLabel> styleFilterLabelList) {
		this.styleFilterLabelList = styleFilterLabelList;
	}
	
}
