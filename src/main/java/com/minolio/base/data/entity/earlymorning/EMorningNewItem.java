/*
 * A page of new items with its page number, page size and hasNext flag, all as Strings. There are
 * only getters, so these values change only through direct field writes.
 */
package com.minolio.base.data.entity.earlymorning;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

public class EMorningNewItem {

    public String page;

    public String pageSize;

    public String hasNext;

    public ArrayList<ItemUnit> itemList;

    public String getHasNext() {
        return hasNext;
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    public String getPage() {
        return page;
    }

    public String getPageSize() {
        return pageSize;
    }

}
