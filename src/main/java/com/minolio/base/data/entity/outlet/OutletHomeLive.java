/*
 * Holds a section payload made of count, main and sub titles, a dispOrdr string, the paging
 * strings pageSize and hasNext, and an ItemList list. Every field has a getter and a setter.
 * itemList is private while the rest are public, so from outside it is reached only through its
 * accessors. No defaults are set, so each getter returns null until its setter runs.
 */
package com.minolio.base.data.entity.outlet;

import com.minolio.base.data.entity.ItemList;

import java.util.ArrayList;

public class OutletHomeLive {

    public String countTitle;
    public String dispOrdr;
    public String hasNext;
    private ArrayList<ItemList> itemList;
    public String mainTitle;
    public String pageSize;
    public String subTitle;

    public String getCountTitle() {
        return countTitle;
    }

    public String getDispOrdr() {
        return dispOrdr;
    }

    public String getHasNext() {
        return hasNext;
    }

    public ArrayList<ItemList> getItemList() {
        return itemList;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setCountTitle(String countTitle) {
        this.countTitle = countTitle;
    }

    public void setDispOrdr(String dispOrdr) {
        this.dispOrdr = dispOrdr;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public void setItemList(ArrayList<ItemList> itemList) {
        this.itemList = itemList;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
