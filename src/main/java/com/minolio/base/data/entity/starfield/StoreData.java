/*
 * Describes one store on the home screen: its name and id, its banner lists and its hero banners,
 * plus an expanded flag for display state. The flag starts false in the constructor and changes
 * only through setExpanded or direct access to the field.
 */
package com.minolio.base.data.entity.starfield;

import java.util.ArrayList;

/**
 * 스토어 항목
 */

public class StoreData {

    public String strNm;

    public String strId;

    /**
     * Set to false in the constructor, which matches the Java default for a boolean field.
     */
    public boolean expanded;

    public StoreBannerList strBanrList;

    public ArrayList<HeroBanner> heroBanrList;

    public StoreData() {
        expanded = false;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public ArrayList<HeroBanner> getHeroBanrList() {
        return heroBanrList;
    }

    public StoreBannerList getStrBanrList() {
        return strBanrList;
    }

    public String getStrId() {
        return strId;
    }

    public String getStrNm() {
        return strNm;
    }

    public void setHeroBanrList(ArrayList<HeroBanner> heroBanrList) {
        this.heroBanrList = heroBanrList;
    }

    public void setStrBanrList(StoreBannerList strBanrList) {
        this.strBanrList = strBanrList;
    }

    public void setStrId(String strId) {
        this.strId = strId;
    }

    public void setStrNm(String strNm) {
        this.strNm = strNm;
    }
}
