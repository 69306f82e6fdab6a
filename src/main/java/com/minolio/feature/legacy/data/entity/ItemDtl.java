/*
 * Bundles many filter groups in one object. Most are lists of FilterList options, alongside brand,
 * category, price-group, for-you and style lists, string price bounds and one FilterClsData.
 * Fields have no initializer, so any group never assigned stays null and must be null-checked
 * before iterating. Getters return the stored references themselves, so a caller that modifies a
 * returned list changes this object's state.
 */
package com.minolio.feature.legacy.data.entity;

import java.util.List;

public class ItemDtl {

    String entiretyDispCtgId;

    /**
     * Fields are package-private, so classes in this package can read and assign them directly
     * without the accessors.
     */
    List<FilterList> mallFilterList;

    List<FilterList> sortFilterList;

    List<FilterList> commonFilter;

    List<FilterList> pickuList;

    List<FilterList> salestrNoList;

    List<FilterList> tagNmFilterList;

    List<FilterList> liquorFilterList;

    List<BrandSearchFilter> brandFilterList;

    List<CategoryFilter> categoryFilterList;

    List<CategoryRecommandFilter> recomDispCategoryList;

    List<FilterList> viewTypeList;

    List<FilterList> optionFilterList;

    List<FilterList> benefitFilterList;

    /**
     * Price groups use PriceGroupFilter rather than FilterList, so their id comes from key instead
     * of value.
     */
    List<PriceGroupFilter> prcGrpFilterList;

    List<FilterList> ecoFilterList;

    /**
     * The size chips of the side filter panel; sizeChkYn "Y" marks a size the list can be
     * narrowed by.
     */
    List<FilterList> sizeFilterList;

    /**
     * Entries here share the CategoryForyouFilter type that FilterList and StyleFilterLabel create
     * in setAttnDtlcSeq.
     */
    List<CategoryForyouFilter> forYouFilterList;

    /**
     * Style categories and style types are kept apart: tag objects hang under each StyleFilterCtg
     * and labels under each StyleFilterType.
     */
    List<StyleFilterCtg> styleFilterCtgList;

    List<StyleFilterType> styleFilterTypeList;

    /**
     * Price bounds are held as strings; any numeric use needs parsing by the caller.
     */
    String maxPrc;

    String minPrc;

    /**
     * A single FilterClsData object despite the list-style name; this class has no setter for it.
     */
    FilterClsData clsFilterList;

    public List<FilterList> getBenefitFilterList() {
        return benefitFilterList;
    }

    public List<BrandSearchFilter> getBrandFilterList() {
        return brandFilterList;
    }

    public List<CategoryFilter> getCategoryFilterList() {
        return categoryFilterList;
    }

    public FilterClsData getClsFilterList() {
        return clsFilterList;
    }

    public List<FilterList> getCommonFilter() {
        return commonFilter;
    }

    public List<FilterList> getEcoFilterList() {
        return ecoFilterList;
    }

    public String getEntiretyDispCtgId() {
		return entiretyDispCtgId;
	}

	public List<CategoryForyouFilter> getForYouFilterList() {
        return forYouFilterList;
    }

    public List<FilterList> getLiquorFilterList() {
        return liquorFilterList;
    }

    public List<FilterList> getMallFilterList() {
        return mallFilterList;
    }

    public String getMaxPrc() {
        return maxPrc;
    }

    public String getMinPrc() {
        return minPrc;
    }

    public List<FilterList> getOptionFilterList() {
        return optionFilterList;
    }

	public List<FilterList> getPickuList() {
		return pickuList;
	}

	public List<PriceGroupFilter> getPrcGrpFilterList() {
        return prcGrpFilterList;
    }

    public List<CategoryRecommandFilter> getRecomDispCategoryList() {
        return recomDispCategoryList;
    }

	public List<FilterList> getSalestrNoList() {
		return salestrNoList;
	}

	public List<FilterList> getSortFilterList() {
        return sortFilterList;
    }

    public List<StyleFilterCtg> getStyleFilterCtgList() {
        return styleFilterCtgList;
    }

    public List<StyleFilterType> getStyleFilterTypeList() {
        return styleFilterTypeList;
    }

	public List<FilterList> getTagNmFilterList() {
		return tagNmFilterList;
	}

	public List<FilterList> getViewTypeList() {
        return viewTypeList;
    }

    public List<FilterList> getSizeFilterList() {
        return sizeFilterList;
    }

    /**
     * Only eight fields have setters: common, eco, category id, for-you, both style lists,
     * tag-name and view-type. The rest have no setter in this class.
     */
    public void setCommonFilter(List<FilterList> commonFilter) {
        this.commonFilter = commonFilter;
    }

    public void setEcoFilterList(List<FilterList> ecoFilterList) {
        this.ecoFilterList = ecoFilterList;
    }

    public void setEntiretyDispCtgId(String entiretyDispCtgId) {
		this.entiretyDispCtgId = entiretyDispCtgId;
	}

	public void setForYouFilterList(List<CategoryForyouFilter> forYouFilterList) {
        this.forYouFilterList = forYouFilterList;
    }

    public void setStyleFilterCtgList(List<StyleFilterCtg> styleFilterCtgList) {
        this.styleFilterCtgList = styleFilterCtgList;
    }

    public void setStyleFilterTypeList(List<StyleFilterType> styleFilterTypeList) {
        this.styleFilterTypeList = styleFilterTypeList;
    }

    public void setTagNmFilterList(List<FilterList> tagNmFilterList) {
		this.tagNmFilterList = tagNmFilterList;
	}

	public void setViewTypeList(List<FilterList> viewTypeList) {
        this.viewTypeList = viewTypeList;
    }
}
