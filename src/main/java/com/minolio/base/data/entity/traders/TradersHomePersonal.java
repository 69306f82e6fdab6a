/*
 * Holds two ItemUnit lists and a link string, and implements Pageable without keeping any page
 * state.
 */
package com.minolio.base.data.entity.traders;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

import unnamed.Pageable;

public class TradersHomePersonal implements Pageable {
    public ArrayList<ItemUnit> getFreqBuyItemList() {
        return freqBuyItemList;
    }

    public ArrayList<ItemUnit> getRepurchItemList() {
        return repurchItemList;
    }

    public String getFreqBuyLnkdUrl() {
        return freqBuyLnkdUrl;
    }

    private ArrayList<ItemUnit> freqBuyItemList;
    private ArrayList<ItemUnit> repurchItemList;
    private String freqBuyLnkdUrl;

    /**
     * setPage discards its argument and getPage always returns null, so Pageable callers must
     * handle a null page for this type.
     */
    @Override
    public void setPage(String page) {

    }

    @Override
    public String getPage() {
        return null;
    }
}
