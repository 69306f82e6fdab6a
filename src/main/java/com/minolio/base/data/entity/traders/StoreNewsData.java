/*
 * Holds the StoreNewsItem list in a public field that its getter and setter read and replace.
 */
package com.minolio.base.data.entity.traders;

import java.util.ArrayList;

public class StoreNewsData {
    public ArrayList<StoreNewsItem> storeList;

    public ArrayList<StoreNewsItem> getStoreList() {
        return storeList;
    }

    public void setStoreList(ArrayList<StoreNewsItem> storeList) {
        this.storeList = storeList;
    }
}
