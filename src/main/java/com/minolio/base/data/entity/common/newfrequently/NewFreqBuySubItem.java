/*
 * Pairs a list of ItemUnit, the product feature's type rather than the base entity one, with
 * hasNext, a string left for callers to interpret. The accessors only store and return references.
 */
package com.minolio.base.data.entity.common.newfrequently;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

public class NewFreqBuySubItem {
    private String hasNext;
    private ArrayList<ItemUnit> itemList;

    public String getHasNext() {
        return hasNext;
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public void setItemList(ArrayList<ItemUnit> itemList) {
        this.itemList = itemList;
    }
}
