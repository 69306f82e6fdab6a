/*
 * Describes one brand entry on the outlet home, with a name, a logo file, an item list and paging
 * fields. It implements TabItem so it can appear as a tab keyed by cornrSetId and labelled by
 * brandNm. It extends ReactingData and answers getReacting through ReactingUtil. Paging is held as
 * strings: page starts at "1" and firstPageSize at the empty string, while pageSize and hasNext
 * stay null until they are set.
 */
package com.minolio.base.data.entity.outlet;

import com.minolio.base.data.entity.ItemList;
import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.ReactingUtil;
import unnamed.TabItem;

public class OutletHomeBrand extends ReactingData implements TabItem {
    public String brandNm;
    /**
     * As an int, brandStartPos defaults to 0 rather than null when it is never set.
     */
    public int brandStartPos;
    public String cornrSetId;
    public String cornrType;
    public String hasNext;
    public ArrayList<ItemList> itemList;
    public String logoImgFileNm;
    public String pageSize;
    public String unitType;

    /**
     * Starts as the empty string, so getfirstPageSize returns null only if null is set explicitly.
     */
    public String firstPageSize = "";

    /**
     * Starts at "1"; setPage stores any string in its place, and no numeric check is made here.
     */
    public String page = "1";

    public String getBrandNm() {
        return brandNm;
    }

    public int getBrandStartPos() {
        return brandStartPos;
    }

    public String getCornrSetId() {
        return cornrSetId;
    }

    public String getCornrType() {
        return cornrType;
    }

    public String getHasNext() {
        return hasNext;
    }

    public ArrayList<ItemList> getItemList() {
        return itemList;
    }

    public String getLogoImgFileNm() {
        return logoImgFileNm;
    }

    public String getPage() {
        return page;
    }

    public String getPageSize() {
        return pageSize;
    }

    /**
     * The tab id is cornrSetId, so two brands with the same cornrSetId give the same tab id.
     */
    @Override
    public String getTabItemId() {
        return cornrSetId;
    }

    @Override
    public String getTabItemNm() {
        return brandNm;
    }

    public String getUnitType() {
        return unitType;
    }

    public String getfirstPageSize() {
        return firstPageSize;
    }

    public void setBrandNm(String brandNm) {
        this.brandNm = brandNm;
    }

    public void setBrandStartPos(int brandStartPos) {
        this.brandStartPos = brandStartPos;
    }

    public void setCornrSetId(String cornrSetId) {
        this.cornrSetId = cornrSetId;
    }

    public void setCornrType(String cornrType) {
        this.cornrType = cornrType;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public void setItemList(ArrayList<ItemList> itemList) {
        this.itemList = itemList;
    }

    public void setLogoImgFileNm(String logoImgFileNm) {
        this.logoImgFileNm = logoImgFileNm;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public void setfirstPageSizee(String firstPageSize) {
        this.firstPageSize = firstPageSize;
    }

    @Override
    public String getReacting(String divList) {
        return ReactingUtil.reacting(this, divList);
    }
}
