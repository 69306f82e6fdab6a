/*
 * Describes one sale section: its heading, category, item list, filter lists, banner data and
 * paging state, with the paging state read and written through the Paging interface's getPage and
 * setPage. Every field is private and reached through plain accessors that store and return
 * references with no checks or copies. The page starts at "1" as text, and hasNext and pageSize
 * are also strings, so callers parse all three. Lookups by key through getReacting are handed to
 * ReactingUtils along with this object, so the rules for keys live in that helper.
 */
package com.minolio.base.data.entity.emall;

import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.ItemList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.data.entity.base.ReactingData;
import com.minolio.feature.legacy.data.entity.FilterList;

import java.util.ArrayList;

import unnamed.Paging;
import unnamed.ReactingUtils;

public class EmallNewSaleItem extends ReactingData implements Paging {
    private String dataType;
    private String dispCtgLclsId;
    private String dispCtgLclsNm;
    private String title;
    /**
     * The accessors for this flag are isInfoIcon and setInfoIcon; a new instance reports false
     * until the setter is called.
     */
    private boolean isInfoIcon;
    private String titleDesc;
    /**
     * Starts at "1" rather than null, so getPage has a value before any setPage call and a fresh
     * instance reports the first page.
     */
    private String page = "1";
    private String hasNext;
    private String pageSize;
    private String updatedDate;
    /**
     * Defaults to 0 until setCurrentGroupPosition is called; only its two accessors touch it.
     */
    private int currentGroupPosition;
    private ArrayList<ItemUnit> itemList;

    private ArrayList<FilterList> optionFilterList; // 옵션
    /**
     * Kept apart from optionFilterList; each list has its own accessor pair, and neither is filled
     * from the other.
     */
    private ArrayList<FilterList> plusgiftOptionFilterList;
    private String linkUrl;
    private String cornrId;
    private String banrImgUrl;
    private ArrayList<DispCtgList> dispCtgList;
    private ArrayList<ItemList> dispCtgItemList;

    public String getBanrImgUrl() {
        return banrImgUrl;
    }

    public String getCornrId() {
        return cornrId;
    }

    public int getCurrentGroupPosition() {
        return currentGroupPosition;
    }

    public String getDataType() {
        return dataType;
    }

    public ArrayList<ItemList> getDispCtgItemList() {
        return dispCtgItemList;
    }

    public String getDispCtgLclsId() {
        return dispCtgLclsId;
    }

    public String getDispCtgLclsNm() {
        return dispCtgLclsNm;
    }

    public ArrayList<DispCtgList> getDispCtgList() {
        return dispCtgList;
    }

    public String getHasNext() {
        return hasNext;
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public ArrayList<FilterList> getOptionFilterList() {
        return optionFilterList;
    }

    /**
     * Implements Paging by returning the stored string, so "1" until setPage changes it, and null
     * if setPage was given null.
     */
    @Override
    public String getPage() {
        return page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public ArrayList<FilterList> getPlusgiftOptionFilterList() {
        return plusgiftOptionFilterList;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleDesc() {
        return titleDesc;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public boolean isInfoIcon() {
        return isInfoIcon;
    }

    public void setBanrImgUrl(String banrImgUrl) {
        this.banrImgUrl = banrImgUrl;
    }

    public void setCornrId(String cornrId) {
        this.cornrId = cornrId;
    }

    public void setCurrentGroupPosition(int currentGroupPosition) {
        this.currentGroupPosition = currentGroupPosition;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDispCtgItemList(ArrayList<ItemList> dispCtgItemList) {
        this.dispCtgItemList = dispCtgItemList;
    }

    public void setDispCtgLclsId(String dispCtgLclsId) {
        this.dispCtgLclsId = dispCtgLclsId;
    }

    public void setDispCtgLclsNm(String dispCtgLclsNm) {
        this.dispCtgLclsNm = dispCtgLclsNm;
    }

    public void setDispCtgList(ArrayList<DispCtgList> dispCtgList) {
        this.dispCtgList = dispCtgList;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public void setInfoIcon(boolean infoIcon) {
        isInfoIcon = infoIcon;
    }

    public void setItemList(ArrayList<ItemUnit> itemList) {
        this.itemList = itemList;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setOptionFilterList(ArrayList<FilterList> optionFilterList) {
        this.optionFilterList = optionFilterList;
    }

    /**
     * Overwrites the page with no parsing or range check, so any text, null included, is kept
     * exactly as given.
     */
    @Override
    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPlusgiftOptionFilterList(ArrayList<FilterList> plusgiftOptionFilterList) {
        this.plusgiftOptionFilterList = plusgiftOptionFilterList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleDesc(String titleDesc) {
        this.titleDesc = titleDesc;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    /**
     * Passes this instance and the key to ReactingUtils, so the value depends on that helper's
     * rules rather than on any field chosen here.
     */
    @Override
    public String getReacting(String key) {
        return ReactingUtils.getReacting(this, key);
    }
}
