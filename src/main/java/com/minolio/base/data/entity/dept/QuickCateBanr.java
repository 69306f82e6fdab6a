/*
 * Holds a title, a description and a list of ItemList banners. Only bannerList has a setter, while
 * title and desc are public and can be assigned directly.
 */
package com.minolio.base.data.entity.dept;

import com.minolio.base.data.entity.ItemList;

import java.util.ArrayList;

public class QuickCateBanr {

    public String title;
    public String desc;
    public ArrayList<ItemList> bannerList;

    public ArrayList<ItemList> getBannerList() {
        return bannerList;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public void setBannerList(ArrayList<ItemList> bannerList) {
        this.bannerList = bannerList;
    }
}
