/*
 * Top-level data of one catalog response: a paging flag, the tab list and the shop list.
 * CatalogPresenter treats hasNext as more pages only when it equals "Y". The tab list is read only
 * on page 1 and iterated without a null check, while a null or empty shop list is tolerated.
 */
package com.minolio.feature.legacy.catalog.data.entity;

import java.util.ArrayList;

public class CatalogMain {
    private String hasNext;
    private ArrayList<CatalogDispTypeListItem> spcshopDispTypeList;
    private ArrayList<CatalogListItem> spcshopList;

    public String getHasNext() {
        return hasNext;
    }

    public ArrayList<CatalogDispTypeListItem> getSpcshopDispTypeList() {
        return spcshopDispTypeList;
    }

    public ArrayList<CatalogListItem> getSpcshopList() {
        return spcshopList;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public void setSpcshopDispTypeList(ArrayList<CatalogDispTypeListItem> spcshopDispTypeList) {
        this.spcshopDispTypeList = spcshopDispTypeList;
    }

    public void setSpcshopList(ArrayList<CatalogListItem> spcshopList) {
        this.spcshopList = spcshopList;
    }
}
