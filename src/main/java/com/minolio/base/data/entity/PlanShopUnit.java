/*
 * Pairs a BannerList with the ItemUnit list shown under it, plus an optional site number. Reacting
 * lookups are forwarded with this object to ReactingUtil.
 */
package com.minolio.base.data.entity;

import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.ReactingUtil;

/**
 * 앱 기획전샵 파트
 */
public class PlanShopUnit extends ReactingData {
    /**
     * 사이트번호
     */
    private String aplSiteNo;
    /**
     * 배너
     */
    private BannerList banr;
    /**
     * 상품 리스트
     */
    private ArrayList<ItemUnit> itemList;

    /**
     * Leaves aplSiteNo null. Use the three-argument constructor or setAplSiteNo when a site number
     * is needed.
     */
    public PlanShopUnit(BannerList banr, ArrayList<ItemUnit> itemList) {
        this.banr = banr;
        this.itemList = itemList;
    }

    public String getAplSiteNo() {
        return aplSiteNo;
    }

    public BannerList getBanr() {
        return banr;
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    public void setAplSiteNo(String aplSiteNo) {
        this.aplSiteNo = aplSiteNo;
    }

    public void setBanr(BannerList banr) {
        this.banr = banr;
    }

    public void setItemList(ArrayList<ItemUnit> itemList) {
        this.itemList = itemList;
    }

    /**
     * Sets all three fields. There is no no-argument constructor, so every instance starts with
     * whatever banner and item list are passed in, which may be null.
     */
    public PlanShopUnit(String aplSiteNo, BannerList banr, ArrayList<ItemUnit> itemList) {
        this.aplSiteNo = aplSiteNo;
        this.banr = banr;
        this.itemList = itemList;
    }

    @Override
    public String getReacting(String reactingScript) {
        return ReactingUtil.reacting(this, reactingScript);
    }
}
