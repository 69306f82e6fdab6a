package com.minolio.base.data.entity.common.preorder;

import java.util.ArrayList;

/**
 * One page of preorder items of one type. hasNext is "true"/"false"; when a type runs out,
 * nextType names the type to ask for next.
 */
public class PreoderContent {

    private String hasNext;
    private String nextType;
    private ArrayList<PreorderItem> itemList;

    public String getHasNext() {
        return hasNext;
    }

    public String getNextType() {
        return nextType;
    }

    public ArrayList<PreorderItem> getItemList() {
        return itemList;
    }
}
