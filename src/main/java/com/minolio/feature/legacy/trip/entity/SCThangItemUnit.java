/*
 * Describes one area in a paged result: its id and names, a flight count with its description, the
 * flights listed for it, paging state and the sort code used. It is a ReactingData whose
 * getReacting goes through ReactingDataHelper, and a PageHolder through getPage and setPage.
 * Counts, page, pageSize and hasNext are kept as strings; only isSelected is a real boolean.
 */
package com.minolio.feature.legacy.trip.entity;

import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.PageHolder;
import unnamed.ReactingDataHelper;

public class SCThangItemUnit extends ReactingData implements PageHolder {
    private String areaEngNm;
    private String areaFlightCnt;
    private String areaFlightCntDesc;
    private String areaId;
    private String areaNm;
    /**
     * Null until setFlightItemList runs. The getter returns this list itself, so changes made
     * through it alter this unit.
     */
    private ArrayList<SCFlightItemUnit> flightItemList;
    private String hasNext;
    /**
     * Starts false. Its accessor is named isSelected() and its setter setSelected, in
     * boolean-property form.
     */
    private boolean isSelected = false;
    private String page;
    private String pageSize;
    private String sortTypeCd;

    public String getAreaId() {
        return this.areaId;
    }

    public void setAreaId(String value) {
        this.areaId = value;
    }

    public String getAreaNm() {
        return this.areaNm;
    }

    public void setAreaNm(String value) {
        this.areaNm = value;
    }

    public String getAreaEngNm() {
        return this.areaEngNm;
    }

    public void setAreaEngNm(String value) {
        this.areaEngNm = value;
    }

    public String getAreaFlightCnt() {
        return this.areaFlightCnt;
    }

    public void setAreaFlightCnt(String value) {
        this.areaFlightCnt = value;
    }

    public String getAreaFlightCntDesc() {
        return this.areaFlightCntDesc;
    }

    public void setAreaFlightCntDesc(String value) {
        this.areaFlightCntDesc = value;
    }

    public String getHasNext() {
        return this.hasNext;
    }

    /**
     * hasNext is stored as a string, with no parsing or check of its content here.
     */
    public void setHasNext(String value) {
        this.hasNext = value;
    }

    public ArrayList<SCFlightItemUnit> getFlightItemList() {
        return this.flightItemList;
    }

    public void setFlightItemList(ArrayList<SCFlightItemUnit> value) {
        this.flightItemList = value;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    /**
     * getPage and setPage are declared by PageHolder, so renaming or removing them breaks that interface.
     */
    @Override // unnamed.PageHolder
    public String getPage() {
        return this.page;
    }

    @Override // unnamed.PageHolder
    public void setPage(String value) {
        this.page = value;
    }

    public String getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(String value) {
        // pageSize is separate from the PageHolder methods, so code that works through PageHolder
        // sees only page.
        this.pageSize = value;
    }

    public String getSortTypeCd() {
        return this.sortTypeCd;
    }

    public void setSortTypeCd(String value) {
        this.sortTypeCd = value;
    }

    /**
     * Passes this object and variableName to ReactingDataHelper.getReacting and returns its result.
     */
    @Override // com.minolio.base.data.entity.base.ReactingData
    public String getReacting(String variableName) {
        return ReactingDataHelper.getReacting(this, variableName);
    }
}
