/*
 * Carries a page of sale items with their option filters, the selected menu id and paging values.
 * The fields are public and also have getters and setters that store and return references
 * directly, so code may use either route and sees the same state.
 */
package com.minolio.base.data.entity.emall;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.feature.legacy.data.entity.FilterList;

import java.util.ArrayList;

public class EmallSale {
    /**
     * hasNext and pageSize are strings; turning them into a flag or a number is left to callers.
     */
    public String hasNext;
    public String pageSize;
    public ArrayList<ItemUnit> itemList;
    public ArrayList<FilterList> optionFilterList;
    public String selectedMenuId;

    public String getHasNext() {
        return hasNext;
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    public ArrayList<FilterList> getOptionFilterList() {
        return optionFilterList;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getSelectedMenuId() {
        return selectedMenuId;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public void setItemList(ArrayList<ItemUnit> itemList) {
        this.itemList = itemList;
    }

    public void setOptionFilterList(ArrayList<FilterList> optionFilterList) {
        this.optionFilterList = optionFilterList;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setSelectedMenuId(String selectedMenuId) {
        this.selectedMenuId = selectedMenuId;
    }
}
