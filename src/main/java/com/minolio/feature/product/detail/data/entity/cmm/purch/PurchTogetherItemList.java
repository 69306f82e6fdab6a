/*
 * Holds the buy-together section's title and its list of ItemUnit entries, each read and written
 * through a plain getter and setter.
 */
package com.minolio.feature.product.detail.data.entity.cmm.purch;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

public class PurchTogetherItemList{
    /**
     * Starts null, and getItemList returns this same list object, so callers must null-check and
     * any change to the returned list changes this object.
     */
    private ArrayList<ItemUnit> itemList;
    /**
     * Defaults to an empty string, but setPurchTogetherNm can still store null.
     */
    private String purchTogetherNm = "";

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    public String getPurchTogetherNm() {
        return purchTogetherNm;
    }

    public void setItemList(ArrayList<ItemUnit> itemList) {
        this.itemList = itemList;
    }

    public void setPurchTogetherNm(String purchTogetherNm) {
        this.purchTogetherNm = purchTogetherNm;
    }
}
