/*
 * Carries a further page of items for a fresh-table section, with hasNext held as a String flag.
 */
package com.minolio.base.data.entity.earlymorning;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

public class EMorningFreshTableMoreData {

    public ArrayList<ItemUnit> itemList;

    public String hasNext;

    public String getHasNext() {
        return hasNext;
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }
}
