package com.minolio.base.data.entity.specialstore;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a category's products. hasNext is the server's "true"/"false" text and itemCount the
 * total count as text.
 */
public class CtgItemData implements Serializable {
    public ArrayList<ItemUnit> ctgItemList;
    public String hasNext;
    public String itemCount;
    public String sort;

    public ArrayList<ItemUnit> getCtgItemList() {
        return ctgItemList;
    }

    public String getHasNext() {
        return hasNext;
    }

    public String getItemCount() {
        return itemCount;
    }

    public String getSort() {
        return sort;
    }
}
