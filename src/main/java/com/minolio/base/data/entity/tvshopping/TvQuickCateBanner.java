/*
 * Holds a list of BannerList entries with a title and a description for a quick-category block.
 * Only banrList has a setter; title and desc are exposed through getters alone.
 */
package com.minolio.base.data.entity.tvshopping;

import com.minolio.base.data.entity.BannerList;

import java.util.ArrayList;

public class TvQuickCateBanner {
    private ArrayList<BannerList> banrList;
    private String desc;
    private String title;

    public ArrayList<BannerList> getBanrList() {
        return banrList;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public void setBanrList(ArrayList<BannerList> banrList) {
        this.banrList = banrList;
    }
}
