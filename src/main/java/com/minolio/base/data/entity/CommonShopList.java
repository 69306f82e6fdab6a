package com.minolio.base.data.entity;

import java.util.ArrayList;

/**
 * The shop (store) list of a mall's shop-info tab (Casamia, Chicor): one banner per shop, shown
 * as the tab's grid rows.
 */
public class CommonShopList {

    private ArrayList<BannerList> shopList;

    public ArrayList<BannerList> getShopList() {
        return shopList;
    }
}
