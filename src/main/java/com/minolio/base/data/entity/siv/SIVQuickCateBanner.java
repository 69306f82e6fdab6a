/*
 * Quick category banner with a title, a description and a list of ItemList banners. Only banrList
 * has a setter, so title and desc can only be read here.
 */
package com.minolio.base.data.entity.siv;

import com.minolio.base.data.entity.ItemList;

import java.util.ArrayList;

public class SIVQuickCateBanner {

    private String title;
    private String desc;
    private ArrayList<ItemList> banrList;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public ArrayList<ItemList> getBanrList() {
        return banrList;
    }

    public void setBanrList(ArrayList<ItemList> banrList) {
        this.banrList = banrList;
    }
}
