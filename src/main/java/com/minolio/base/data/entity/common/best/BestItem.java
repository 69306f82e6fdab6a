package com.minolio.base.data.entity.common.best;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

/**
 * One page of a best category's items. hasNext is the server's flag for a further page.
 */
public class BestItem {

    public ArrayList<ItemUnit> itemList;
    public String hasNext;

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    public String getHasNext() {
        return hasNext;
    }
}
