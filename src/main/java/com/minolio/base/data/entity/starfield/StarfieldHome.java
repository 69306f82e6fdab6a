/*
 * Bundles the home screen's main image entry, its store list and a sub banner, all held by
 * reference and null until assigned.
 */
package com.minolio.base.data.entity.starfield;

import com.minolio.base.data.entity.BannerList;

import java.util.ArrayList;

/**
 * 홈, 메인 화면
 */

public class StarfieldHome {

    public HomeMain main;

    public ArrayList<StoreData> strList;

    /**
     * Typed as the BannerList base class, so any of its subtypes can be held here.
     */
    public BannerList subBanr;

    public HomeMain getMain() {
        return main;
    }

    public ArrayList<StoreData> getStrList() {
        return strList;
    }

    public BannerList getSubBanr() {
        return subBanr;
    }

    public void setMain(HomeMain main) {
        this.main = main;
    }

    public void setStrList(ArrayList<StoreData> strList) {
        this.strList = strList;
    }
}
