package com.minolio.base.data.entity.common.preorder;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

/**
 * One page of a feed's products. page is the page to ask for next ("more"); hasNext is "true" or
 * "false".
 */
public class FeedItem {

    private String page;
    private String hasNext;
    private ArrayList<ItemUnit> itemList;

    public String getPage() {
        return page;
    }

    public String getHasNext() {
        return hasNext;
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
