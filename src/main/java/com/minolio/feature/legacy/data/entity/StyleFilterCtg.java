package com.minolio.feature.legacy.data.entity;

import java.util.List;

import unnamed.FilterItemTag;

/**
 * Style category entry. Its id is imgrCtgId, its display name is imgrCtgNm, and its key is always
 * null.
 */
public class StyleFilterCtg implements IFilterItem {
	private String imgrCtgId;
	private String imgrCtgNm;

	/**
	 * Tag lists are stored and returned by reference, not copied.
	 */
	private List<FilterItemTag> styleFilterItemTagObjectList;

	private List<FilterItemTag> lengthFilterItemTagObjectList;

	@Override
	public String getId() {
		return imgrCtgId;
	}

	public String getImgrCtgId() {
		return imgrCtgId;
	}
	public String getImgrCtgNm() {
		return imgrCtgNm;
	}

	@Override
	public String getItemName() {
		return imgrCtgNm;
	}

	@Override
	public String getKey() {
		return null;
	}

	public List<FilterItemTag> getLengthFilterItemTagObjectList() {
		return lengthFilterItemTagObjectList;
	}
	public List<FilterItemTag> getStyleFilterItemTagObjectList() {
		return styleFilterItemTagObjectList;
	}

	public void setImgrCtgId(String imgrCtgId) {
		this.imgrCtgId = imgrCtgId;
	}
	public void setImgrCtgNm(String imgrCtgNm) {
		this.imgrCtgNm = imgrCtgNm;
	}
	public void setLengthFilterItemTagObjectList(List<FilterItemTag> lengthFilterItemTagObjectList) {
		this.lengthFilterItemTagObjectList = lengthFilterItemTagObjectList;
	}
	public void setStyleFilterItemTagObjectList(List<FilterItemTag> styleFilterItemTagObjectList) {
		this.styleFilterItemTagObjectList = styleFilterItemTagObjectList;
	}
	
}
