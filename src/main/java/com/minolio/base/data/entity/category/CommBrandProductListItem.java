package com.minolio.base.data.entity.category;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

/**
 * One page of a brand/bundle product list. hasNext is the server's "true"/"false" text and
 * itemCount the total count as text.
 */
public class CommBrandProductListItem {
    private ArrayList<ItemUnit> itemList;
    private String hasNext;
    private String itemCount;

    public String getHasNext() {
        return hasNext;
    }

    public String getItemCount() {
        return itemCount;
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }
}
