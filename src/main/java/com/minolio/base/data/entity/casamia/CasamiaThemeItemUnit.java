/*
 * Holds a pageable result made of a list of CasamiaDispCtg categories and a list of items, with
 * hasNext kept as a string. page starts at "1" and is replaced through setPage. getReacting passes
 * this object to ReactingDataHelper.
 */
package com.minolio.base.data.entity.casamia;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.PageableData;
import unnamed.ReactingDataHelper;

public class CasamiaThemeItemUnit extends ReactingData implements PageableData {
    private ArrayList<CasamiaDispCtg> dispCtgList;

    private String hasNext;
    private ArrayList<ItemUnit> itemList;
    /**
     * Defaults to "1", so the first request reports the first page until setPage changes it.
     */
    private String page = "1";

    public ArrayList<CasamiaDispCtg> getDispCtgList() {
        return this.dispCtgList;
    }

    public String getHasNext() {
        return this.hasNext;
    }

    public ArrayList<ItemUnit> getItemList() {
        return this.itemList;
    }

    @Override
    public String getPage() {
        return this.page;
    }

    @Override
    public String getReacting(String key) {
        return ReactingDataHelper.getReacting(this, key);
    }

    @Override
    public void setPage(String page) {
        this.page = page;
    }
}
