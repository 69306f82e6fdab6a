/*
 * Adds ItemUnit entries with pageSize and hasNext strings to Result. The fields are private with
 * getters only, so no method here writes them.
 */
package com.minolio.base.data.entity.dept;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.api.abcmm.result.Result;

import java.util.ArrayList;

public class DeptNewItem extends Result {

    private String pageSize;
    private String hasNext;
    private ArrayList<ItemUnit> itemList;

    public String getHasNext() {
        return hasNext;
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    public String getPageSize() {
        return pageSize;
    }
}
