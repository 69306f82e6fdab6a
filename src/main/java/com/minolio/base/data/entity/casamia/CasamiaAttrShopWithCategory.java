/*
 * Holds one attribute-shop response: a list of category entries, an optional banner, two item
 * sections built from the nested CasamiaItemUnit, and a title string. Each item section is
 * pageable on its own. Its page starts at "1", and setPage overwrites it as later pages are
 * requested. Both its paging and its reacting lookup pass through the shared PageableData and
 * ReactingData contracts. The outer class has getters only, so its fields stay null until whatever
 * creates the instance fills them.
 */
package com.minolio.base.data.entity.casamia;

import androidx.annotation.Nullable;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.PageableData;
import unnamed.ReactingDataHelper;

public class CasamiaAttrShopWithCategory {
    private ArrayList<CasamiaAttrShopCtgList> attrShopCtgList;

    private CasamiaConrBanrUnit banr;

    private CasamiaItemUnit best;

    private CasamiaItemUnit newitem;

    private String shopTypeTitle;

    /**
     * Item section used for both the best and new sections; getReacting hands this object to
     * ReactingDataHelper instead of reading a field.
     */
    public static class CasamiaItemUnit extends ReactingData implements PageableData {
        private String cornrId;

        private String dispCtgId;

        /**
         * Kept as a String rather than a boolean, so callers must compare its text to decide
         * whether another page exists.
         */
        private String hasNext;
        /**
         * Defaults to "1", so a freshly built section reports the first page until setPage
         * replaces it.
         */
        private String page = "1";

        private String pageSize;

        private String title1;

        private String title2;
        private ArrayList<ItemUnit> itemList;

        public String getCornrId() {
            return this.cornrId;
        }

        public String getDispCtgId() {
            return this.dispCtgId;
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

        public String getPageSize() {
            return this.pageSize;
        }

        public String getTitle1() {
            return this.title1;
        }

        public String getTitle2() {
            return this.title2;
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

    public ArrayList<CasamiaAttrShopCtgList> getAttrShopCtgList() {
        return this.attrShopCtgList;
    }

    /**
     * Annotated nullable, so callers must handle a missing banner before reading from it.
     */
    @Nullable
    public CasamiaConrBanrUnit getBanr() {
        return this.banr;
    }

    public CasamiaItemUnit getBest() {
        return this.best;
    }

    public CasamiaItemUnit getNewitem() {
        return this.newitem;
    }

    public String getShopTypeTitle() {
        return this.shopTypeTitle;
    }
}
