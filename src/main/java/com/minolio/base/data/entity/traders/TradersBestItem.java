/*
 * Extends Result with one page of ItemUnit entries and its paging values.
 */
package com.minolio.base.data.entity.traders;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.api.abcmm.result.Result;

import java.util.ArrayList;

public class TradersBestItem extends Result {
    /**
     * hasNext, page and pageSize are strings, so callers compare or parse text rather than reading
     * booleans or numbers.
     */
    public String hasNext;
    public ArrayList<ItemUnit> itemList;
    public String page;
    public String pageSize;

    public String getHasNext() {
        return this.hasNext;
    }

    public ArrayList<ItemUnit> getItemList() {
        return this.itemList;
    }

    public String getPage() {
        return this.page;
    }

    public String getPageSize() {
        return this.pageSize;
    }
}
