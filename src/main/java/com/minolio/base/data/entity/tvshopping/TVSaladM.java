/*
 * Holds one page of a TV listing with a hasNext flag and a page size kept as strings, a list of
 * TvCtgList categories and a list of TvDpvdList videos, each reached through plain getters and
 * setters.
 */
package com.minolio.base.data.entity.tvshopping;

import java.util.ArrayList;

public class TVSaladM {
    public String hasNext;
    public String pageSize;
    public ArrayList<TvCtgList> ssgTvCtgList;    // 카테고리 list
    public ArrayList<TvDpvdList> ssgTvDpvdList;   // 비디오 list

    public String getHasNext() {
        return hasNext;
    }

    public String getPageSize() {
        return pageSize;
    }

    /**
     * The accessor names differ from the field names (getTvCtgLists reads ssgTvCtgList), so a
     * search by field name will not find these methods.
     */
    public ArrayList<TvCtgList> getTvCtgLists() {
        return ssgTvCtgList;
    }

    public ArrayList<TvDpvdList> getTvDpvdLists() {
        return ssgTvDpvdList;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setTvCtgLists(ArrayList<TvCtgList> ssgTvCtgList) {
        this.ssgTvCtgList = ssgTvCtgList;
    }

    public void setTvDpvdLists(ArrayList<TvDpvdList> ssgTvDpvdList) {
        this.ssgTvDpvdList = ssgTvDpvdList;
    }


}
