/*
 * Store collection that keeps special stores and seller homes in two separate lists, each with its
 * own count string, and presents them as one list through getDataList.
 */
package com.minolio.feature.search_old.data.entity.collection;

import com.minolio.feature.search.data.entity.CollectionData;
import com.minolio.feature.search.data.entity.SellerStoreCollectionData;
import com.minolio.feature.search.data.entity.SpecialStoreCollectionData;

import java.util.ArrayList;
import java.util.List;

public class CollectionStoreList extends BaseCollection<CollectionData> {

    public String sellerHomeCount;

    public String specialStoreCount;

    public ArrayList<SellerStoreCollectionData> sellerHomeList;

    public ArrayList<SpecialStoreCollectionData> specialStoreList;

    public CollectionStoreList() {
    }

    @Override
    public List getDataList() {
        // Builds a new list on every call: special stores first, then seller homes, skipping any
        // null list. With both lists null it returns an empty list, and the inherited dataList is
        // never read.
        ArrayList list = new ArrayList<>();
        if (specialStoreList != null) {
            list.addAll(specialStoreList);
        }
        if (sellerHomeList != null) {
            list.addAll(sellerHomeList);
        }
        return list;
    }

    public ArrayList<SellerStoreCollectionData> getSellerHomeList() {
        return sellerHomeList;
    }

    public ArrayList<SpecialStoreCollectionData> getSpecialStoreList() {
        return specialStoreList;
    }

}
