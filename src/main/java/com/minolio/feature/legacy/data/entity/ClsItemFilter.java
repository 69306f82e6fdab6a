/*
 * Models one lower-level class entry inside a ClsGroupFilter. lrnkClsId serves as both the filter
 * id and the first interest target, and lrnkClsNm serves as both the item name and the second
 * target. It follows the same lazy CategoryForyouFilter pattern as BrandSearchFilter.
 */
package com.minolio.feature.legacy.data.entity;

import unnamed.ForyouAttnItem;

public class ClsItemFilter implements IFilterItem, ForyouAttnItem {
	

	String lrnkClsId;
	String lrnkClsNm;
	String curaId;
	String dispOrdr;
	String priorClsId;
	CategoryForyouFilter categoryForyouFilter;

	@Override
	public String getAttnTgtIdnfNo1() {
		return lrnkClsId;
	}

	@Override
	public String getAttnTgtIdnfNo2() {
		return lrnkClsNm;
	}

	@Override
	public CategoryForyouFilter getCategoryForyouFilter() {
		return categoryForyouFilter;
	}

	public String getCuraId() {
		return curaId;
	}
	public String getDispOrdr() {
		return dispOrdr;
	}
	
	@Override
	public String getId() {
		return lrnkClsId;
	}

	@Override
	public String getItemName() {
		return lrnkClsNm;
	}

	/**
	 * Class items have no key, so every instance returns null here.
	 */
	@Override
	public String getKey() {
		return null;
	}

	public String getLrnkClsId() {
		return lrnkClsId;
	}
	public String getLrnkClsNm() {
		return lrnkClsNm;
	}
	public String getPriorClsId() {
		return priorClsId;
	}
	
	/**
	 * Creates the interest holder on first use. It then stores the sequence number together with
	 * the current lrnkClsNm, which is copied at call time and not tracked afterward.
	 */
	@Override
	public void setAttnDtlcSeq(String attnDtlcSeq) {
		if (categoryForyouFilter == null) {
			categoryForyouFilter = new CategoryForyouFilter();
		}
		categoryForyouFilter.setAttnDtlcSeq(attnDtlcSeq);
		categoryForyouFilter.setName(getLrnkClsNm());
	}
	@Override
	public void setCategoryForyouFilter(CategoryForyouFilter categoryForyouFilter) {
		this.categoryForyouFilter = categoryForyouFilter;
	}

}
