/*
 * Holds a style category option that is identified by imgrCtgId and shown by imgrCtgNm. It carries
 * two separate ItemTagObject lists, one for style and one for length, and getKey returns null.
 */
package com.minolio.feature.legacy.data.entity;

import java.util.List;

public class StyleFilterCtg implements IFilterItem {
	private String imgrCtgId;
	private String imgrCtgNm;

	/**
	 * Both lists start null and change only when their setters replace them; the getters return
	 * the stored list itself.
	 */
	private List<ItemTagObject> styleFilterItemTagObjectList;

	private List<ItemTagObject> lengthFilterItemTagObjectList;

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

	public List<ItemTagObject> getLengthFilterItemTagObjectList() {
		return lengthFilterItemTagObjectList;
	}
	public List<ItemTagObject> getStyleFilterItemTagObjectList() {
		return styleFilterItemTagObjectList;
	}

	public void setImgrCtgId(String imgrCtgId) {
		this.imgrCtgId = imgrCtgId;
	}
	public void setImgrCtgNm(String imgrCtgNm) {
		this.imgrCtgNm = imgrCtgNm;
	}
	public void setLengthFilterItemTagObjectList(List<ItemTagObject> lengthFilterItemTagObjectList) {
		this.lengthFilterItemTagObjectList = lengthFilterItemTagObjectList;
	}
	public void setStyleFilterItemTagObjectList(List<ItemTagObject> styleFilterItemTagObjectList) {
		this.styleFilterItemTagObjectList = styleFilterItemTagObjectList;
	}
	
}
