/*
 * One broadcast slot, with start and end timestamps and an on-air flag as strings, plus its
 * ItemUnit list.
 */
package com.minolio.base.data.entity.tvshopping;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

/**
 * Only getters exist and nothing here assigns the fields, so they stay null unless filled from
 * outside these methods.
 */
public class TvBroadcastData {

    private String brocStrtDts;
    private String brocEndDts;
    private String onairYn;
    private ArrayList<ItemUnit> itemList;

    public String getBrocEndDts() {
        return brocEndDts;
    }

    public String getBrocStrtDts() {
        return brocStrtDts;
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    public String getOnairYn() {
        return onairYn;
    }
}
