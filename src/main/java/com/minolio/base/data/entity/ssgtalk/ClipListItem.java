package com.minolio.base.data.entity.ssgtalk;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

/**
 * One page of the member's clipped products. hasNext is the server's "Y"/"N" flag for a further
 * page.
 */
public class ClipListItem {

    public ArrayList<ItemUnit> itemClipList;
    public String hasNext;

    public ArrayList<ItemUnit> getItemClipList() {
        return itemClipList;
    }

    public String getHasNext() {
        return hasNext;
    }
}
