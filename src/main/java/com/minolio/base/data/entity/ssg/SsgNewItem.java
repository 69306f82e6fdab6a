package com.minolio.base.data.entity.ssg;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

/**
 * One page of a category's new items (ReqSsgNewItem). hasNext is the server's flag for a further
 * page.
 */
public class SsgNewItem {

    public ArrayList<ItemUnit> itemList;
    public String hasNext;

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    public String getHasNext() {
        return hasNext;
    }
}
