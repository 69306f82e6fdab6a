/*
 * Carries a bestItemList of ItemUnit entries with a hasNext flag and a page size, through plain
 * getters and setters with no logic.
 */
package com.minolio.base.data.entity.tvshopping;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

public class TvBestItem {

    public String hasNext;
    /**
     * Here pageSize is an int while hasNext stays a String, unlike the string page sizes in the
     * other result classes of this package.
     */
    public int pageSize;
    public ArrayList<ItemUnit> bestItemList;

    public ArrayList<ItemUnit> getBestItemList() {
        return bestItemList;
    }

    public String getHasNext() {
        return hasNext;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setBestItemList(ArrayList<ItemUnit> bestItemList) {
        this.bestItemList = bestItemList;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
