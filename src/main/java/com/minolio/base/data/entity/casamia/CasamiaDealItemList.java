/*
 * Holds one page of deal items, with hasNext and pageSize kept as strings. The fields are public
 * and also have setters, so both routes change the same state.
 */
package com.minolio.base.data.entity.casamia;

import com.minolio.feature.product.abcmm.data.entity.DealItemUnit;

import java.util.ArrayList;

public class CasamiaDealItemList {
    public ArrayList<DealItemUnit> dealItemList;
    public String hasNext;
    public String pageSize;

    public ArrayList<DealItemUnit> getDealItemList() {
        return dealItemList;
    }

    public String getHasNext() {
        return hasNext;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
