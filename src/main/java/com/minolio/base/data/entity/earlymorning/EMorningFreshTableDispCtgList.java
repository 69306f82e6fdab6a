/*
 * A fresh-table category entry. It adds a best-title image, its own item list and a hasNext paging
 * flag to the keyword-category fields it inherits.
 */
package com.minolio.base.data.entity.earlymorning;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

import unnamed.ReactingDefaults;

public class EMorningFreshTableDispCtgList extends EMorningFreshKeywordDispCtgList {

    public String bestTitleImg;
    /**
     * This list is separate from the inherited repItemList and item. hasNext is a String, not a
     * boolean.
     */
    public ArrayList<ItemUnit> itemList;
    public String hasNext;



    public String getBestTitleImg() {
        return bestTitleImg;
    }

    public String getHasNext() {
        return hasNext;
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    @Override
    public String getReacting(String tr) {
        return ReactingDefaults.getReacting(this, tr);
    }

}
