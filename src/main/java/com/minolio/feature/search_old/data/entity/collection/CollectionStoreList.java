package com.minolio.feature.search_old.data.entity.collection;

import com.minolio.feature.search_old.data.entity.SearchSellerHome;
import com.minolio.feature.search_old.data.entity.SearchSpecialStore;

import java.util.ArrayList;
import java.util.List;

import unnamed.StoreListEntry;

public class CollectionStoreList extends BaseCollection<StoreListEntry> {

    public String sellerHomeCount;

    public String specialStoreCount;

    public ArrayList<SearchSellerHome> sellerHomeList;

    public ArrayList<SearchSpecialStore> specialStoreList;

    public CollectionStoreList() {
    }

    /**
     * Builds a new list on every call: special stores first, then seller homes. A null source list
     * is skipped, so the result is empty, never null. The inherited dataList is ignored, and
     * changing the result does not change either source list.
     */
    @Override
    public List getDataList() {
        ArrayList list = new ArrayList<>();
        if (specialStoreList != null) {
            list.addAll(specialStoreList);
        }
        if (sellerHomeList != null) {
            list.addAll(sellerHomeList);
        }
        return list;
    }

    public ArrayList<SearchSellerHome> getSellerHomeList() {
        return sellerHomeList;
    }

    public ArrayList<SearchSpecialStore> getSpecialStoreList() {
        return specialStoreList;
    }

}
