package com.minolio.base.data.entity.common.catalog;

import java.util.ArrayList;

/**
 * One page of the catalog (official store) list: hasNext is a Y/N string, spcshopDispTypeList the
 * display-type tabs and spcshopList the stores of the page.
 */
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
}
