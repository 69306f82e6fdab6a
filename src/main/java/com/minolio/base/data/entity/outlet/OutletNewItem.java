/*
 * Extends Result with a hasNext string, a pageSize string and an ItemUnit list. All three fields
 * are private and have getters only, so this class gives outside code no way to set them.
 */
package com.minolio.base.data.entity.outlet;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.api.abcmm.result.Result;

import java.util.ArrayList;

public class OutletNewItem extends Result {

    private String hasNext;
    private ArrayList<ItemUnit> itemList;
    private String pageSize;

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
