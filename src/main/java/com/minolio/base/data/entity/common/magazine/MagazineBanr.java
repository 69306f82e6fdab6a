/*
 * Holds one page of BannerList entries in banrList, with pageSize and hasNext kept as plain
 * strings, so any parsing or comparison is left to callers. The public fields and the accessor
 * pairs share the same storage.
 */
package com.minolio.base.data.entity.common.magazine;

import com.minolio.base.data.entity.BannerList;

import java.util.ArrayList;

public class MagazineBanr {


    public ArrayList<BannerList> banrList;
    public String pageSize;
    public String hasNext;

    public ArrayList<BannerList> getBanrList() {
        return banrList;
    }

    public String getHasNext() {
        return hasNext;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setBanrList(ArrayList<BannerList> banrList) {
        this.banrList = banrList;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
