/*
 * Holds a page of ItemUnit entries in bestItemList, with pageSize and hasNext as strings. The
 * public fields and the accessor pairs share storage, and the getter returns the stored list
 * itself rather than a copy.
 */
package com.minolio.base.data.entity.dept;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

public class DeptBestItem {

    public ArrayList<ItemUnit> bestItemList;
    public String pageSize;
    public String hasNext;

    public ArrayList<ItemUnit> getBestItemList() {
        return bestItemList;
    }

    public String getHasNext() {
        return hasNext;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setBestItemList(ArrayList<ItemUnit> bestItemList) {
        this.bestItemList = bestItemList;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
