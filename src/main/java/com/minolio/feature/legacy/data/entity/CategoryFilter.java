/*
 * Models a display-category node that links to child and parent categories. It may also carry a
 * CategoryRecommandFilter. As a filter item, its id is dispCtgId and its display name is
 * dispCtgNm.
 */
package com.minolio.feature.legacy.data.entity;

import java.io.Serializable;
import java.util.List;

public class CategoryFilter implements Cloneable, Serializable, IFilterItem {

	String dispCtgId;
	String dispCtgLvl;
	String dispCtgNm;
	String priorDispCtgId;
	String siteNo;
	String hasChild;

	String itemCount;

	CategoryRecommandFilter recommandFilter;

	List<CategoryFilter> children;
	List<CategoryFilter> parents;

	/**
	 * The clone copies recommandFilter as a separate object. The children and parents lists,
	 * however, stay shared between the original and the copy, so changing a list through one of
	 * them also changes it for the other.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		CategoryFilter filter = (CategoryFilter) super.clone();

		// The null check allows cloning a category that has no recommendation attached. In that
		// case the copy's recommandFilter is also null.
		if(recommandFilter != null)
			filter.recommandFilter = (CategoryRecommandFilter) recommandFilter.clone();

		return filter;
	}

	public List<CategoryFilter> getChildren() {
		return children;
	}

	public String getDispCtgId() {
		return dispCtgId;
	}

	public String getDispCtgLvl() {
		return dispCtgLvl;
	}

	public String getDispCtgNm() {
		return dispCtgNm;
	}

	public String getHasChild() {
		return hasChild;
	}

	@Override
	public String getId() {
		return dispCtgId;
	}

	/**
	 * 검색결과 카운트 정보
	 * @return itemCount
	 */
	public String getItemCount() {
		return itemCount;
	}

	@Override
	public String getItemName() {
		return dispCtgNm;
	}

	/**
	 * Categories have no key. Every instance returns null here, unlike brand filters, which return
	 * their key field.
	 */
	@Override
	public String getKey() {
		return null;
	}

	public List<CategoryFilter> getParents() {
		return parents;
	}

	public CategoryRecommandFilter getRecommandFilter() {
		return recommandFilter;
	}

	public String getSiteNo() {
		return siteNo;
	}

	public void setChildren(List<CategoryFilter> children) {
		this.children = children;
	}

	public void setDispCtgId(String dispCtgId) {
		this.dispCtgId = dispCtgId;
	}

	public void setDispCtgLvl(String dispCtgLvl) {
		this.dispCtgLvl = dispCtgLvl;
	}

	public void setDispCtgNm(String dispCtgNm) {
		this.dispCtgNm = dispCtgNm;
	}

	public void setHasChild(String hasChild) {
		this.hasChild = hasChild;
	}

	public void setItemCount(String itemCount) {
		this.itemCount = itemCount;
	}

	public void setParents(List<CategoryFilter> parents) {
		this.parents = parents;
	}

	public void setRecommandFilter(CategoryRecommandFilter recommandFilter) {
		this.recommandFilter = recommandFilter;
	}

	public void setSiteNo(String siteNo) {
		this.siteNo = siteNo;
	}

}
