/*
 * Read-only holder for a title, a list of TradersTab and a banner list.
 */
package com.minolio.base.data.entity.traders;

import com.minolio.base.data.entity.BannerList;

import java.util.ArrayList;

public class TradersThemeServiceCategory {
    public ArrayList<TradersTab> getTabList() {
        return tabList;
    }

    /**
     * Returns the banrList field, so the getter name and the field name differ.
     */
    public ArrayList<BannerList> getBannerList() {
        return banrList;
    }

    private String title;
    private ArrayList<TradersTab> tabList;
    private ArrayList<BannerList> banrList;

    public String getTitle() {
        return title;
    }
}
