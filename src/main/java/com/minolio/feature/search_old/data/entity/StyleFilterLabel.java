/*
 * Holds one style filter label and lets it act both as a selectable filter item and as an
 * attention item. getId and getAttnTgtIdnfNo1 both return the detail type code, and getItemName
 * and getAttnTgtIdnfNo2 both return the detail type name. The attached CategoryForyouFilter is the
 * one mutable object that is shared with other code. setAttnDtlcSeq creates it on first use and
 * keeps its name in step with the label, and clone copies it so a cloned label does not share it
 * with the original.
 */
package com.minolio.feature.search_old.data.entity;

import com.minolio.feature.legacy.data.entity.CategoryForyouFilter;
import com.minolio.feature.legacy.data.entity.IFilterItem;

import unnamed.ForyouAttnItem;

public class StyleFilterLabel implements IFilterItem, ForyouAttnItem, Cloneable {

    private String imgrLabelDtlTypeCd;

    private String imgrLabelDtlTypeNm;

    private String imgrCtgIdLst;

    private String imgrLabelDesc;

    private String imgrLabelDescImgFullUrl;

    private String imgrLabelDescImgUrl;

    private String imgrLabelTypeCd;

    private String imgrLabelTypeNm;

    private String colrCd;

    private String selectColor;

    /**
     * Public and null at first. It is filled by setCategoryForyouFilter, by direct assignment, or
     * lazily by setAttnDtlcSeq, so getCategoryForyouFilter can return null before any of these
     * runs.
     */
    public CategoryForyouFilter categoryForyouFilter;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies every field by reference. Sharing the String fields is harmless, but
        // the filter is then replaced by its own clone, so edits to the copy's filter do not reach
        // the original. A null filter stays null in the copy.
        StyleFilterLabel target = (StyleFilterLabel) super.clone();
        if (target != null && this.categoryForyouFilter != null) {
            target.categoryForyouFilter = (CategoryForyouFilter) this.categoryForyouFilter.clone();
        }
        return target;
    }

    public String getColrCd() {
        return colrCd;
    }

    public String getImgrCtgIdLst() {
        return imgrCtgIdLst;
    }

    public String getImgrLabelDesc() {
        return imgrLabelDesc;
    }

    // Reads the full URL, while the setter below stores the relative one.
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

    public String getSelectColor() {
        return selectColor;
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

    @Override
    public String getId() {
        return imgrLabelDtlTypeCd;
    }

    @Override
    public String getItemName() {
        return imgrLabelDtlTypeNm;
    }

    @Override
    public void setAttnDtlcSeq(String val) {
        // The filter is created on demand so that a label which never had one can still take a
        // sequence. The name is copied again on every call, so the filter carries whatever detail
        // type name the label has at that moment.
        if (categoryForyouFilter == null) {
            categoryForyouFilter = new CategoryForyouFilter();
        }
        categoryForyouFilter.setAttnDtlcSeq(val);
        categoryForyouFilter.setName(getImgrLabelDtlTypeNm());
    }

    @Override
    public String getAttnTgtIdnfNo1() {
        return imgrLabelDtlTypeCd;
    }

    @Override
    public String getAttnTgtIdnfNo2() {
        return imgrLabelDtlTypeNm;
    }

    @Override
    public String getKey() {
        // Always returns null, so this item offers no key.
        return null;
    }

    @Override
    public CategoryForyouFilter getCategoryForyouFilter() {
        return categoryForyouFilter;
    }

    @Override
    public void setCategoryForyouFilter(CategoryForyouFilter filter) {
        categoryForyouFilter = filter;
    }

}
