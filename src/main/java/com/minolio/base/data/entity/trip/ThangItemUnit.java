/*
 * Groups the flight items of one area with the area's names, flight count text and paging state.
 * It implements PageHolder through getPage and setPage over the page field, so code that works
 * with any PageHolder can read and change this unit's page. getReacting passes the unit to
 * ReactingDataHelper.
 */
package com.minolio.base.data.entity.trip;

import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.PageHolder;
import unnamed.ReactingDataHelper;

public class ThangItemUnit extends ReactingData implements PageHolder {

    private String areaId;
    private String areaNm;
    private String areaEngNm;
    /**
     * areaFlightCnt is a string, and areaFlightCntDesc is a separate string. Neither one is
     * derived from the size of flightItemList.
     */
    private String areaFlightCnt;
    private String areaFlightCntDesc;
    /**
     * This is the only field with a default. It is false, so a new unit starts unselected, and
     * every other field is null until set.
     */
    private boolean isSelected = false;

    /**
     * page, pageSize and hasNext are strings, so comparing or incrementing them needs parsing, and
     * hasNext is text, not a boolean.
     */
    private String page;
    private String pageSize;
    private String hasNext;
    private String sortTypeCd;

    private ArrayList<FlightItemUnit> flightItemList;

    public String getAreaEngNm() {
        return areaEngNm;
    }

    public String getAreaFlightCnt() {
        return areaFlightCnt;
    }

    public String getAreaFlightCntDesc() {
        return areaFlightCntDesc;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaNm() {
        return areaNm;
    }

    /**
     * Returns the stored list itself, or null if setFlightItemList was never called. Changes to
     * the returned list change this unit.
     */
    public ArrayList<FlightItemUnit> getFlightItemList() {
        return flightItemList;
    }

    public String getHasNext() {
        return hasNext;
    }

    @Override
    public String getPage() {
        return page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getSortTypeCd() {
        return sortTypeCd;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAreaEngNm(String areaEngNm) {
        this.areaEngNm = areaEngNm;
    }

    public void setAreaFlightCnt(String areaFlightCnt) {
        this.areaFlightCnt = areaFlightCnt;
    }

    public void setAreaFlightCntDesc(String areaFlightCntDesc) {
        this.areaFlightCntDesc = areaFlightCntDesc;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaNm(String areaNm) {
        this.areaNm = areaNm;
    }

    public void setFlightItemList(ArrayList<FlightItemUnit> flightItemList) {
        this.flightItemList = flightItemList;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    @Override
    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSortTypeCd(String sortTypeCd) {
        this.sortTypeCd = sortTypeCd;
    }

    /**
     * Passes this entry and allData to ReactingDataHelper.getReacting and returns its result.
     */
    @Override
    public String getReacting(String allData) {
        return ReactingDataHelper.getReacting(this, allData);
    }
}
