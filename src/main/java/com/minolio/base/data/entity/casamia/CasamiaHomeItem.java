package com.minolio.base.data.entity.casamia;

import com.minolio.base.data.entity.BannerList;
import com.minolio.feature.product.abcmm.data.entity.DealItemUnit;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.PageableData;
import unnamed.ReactingDataHelper;

/**
 * One shape for every home section type. Which fields are filled depends on the dataType in
 * CasamiaHomeList, and the rest stay null. All fields are public, so the setters can be bypassed.
 */
public class CasamiaHomeItem extends ReactingData implements PageableData {
    public BannerList banr;
    public ArrayList<BannerList> banrList;
    public String cntt;
    public String cornrId;
    public String cornrSetId;
    public ArrayList<DealItemUnit> dealItemList;
    public String desc;
    public String dispCtgId;
    public ArrayList<DispCtgList> dispCtgList;
    public String hasNext;
    public ArrayList<ItemUnit> itemList;
    public String lnkdUrl;
    /**
     * Starts at "1", so paging begins at the first page until setPage is called.
     */
    public String page = "1";
    public String pageSize;
    /**
     * Defaults to false. It changes only through setShowHeader or direct field access.
     */
    public boolean bShowHeader = false;
    public BannerList planshop;
    public String selectedDispCtgId;
    public String shopTypeTitle;
    /**
     * These lists hold CasamiaHomeItem again, so one section can nest child sections of the same
     * shape.
     */
    public ArrayList<CasamiaHomeItem> showroomList;
    public ArrayList<CasamiaHomeItem> styleShopList;
    public String title;
    public String title1;
    public String title2;
    public BannerList vod;

    /**
     * Appends to the existing list instead of replacing it. itemList must already be set, and
     * objList must be non-null, or this throws NullPointerException.
     */
    public void addItemList(ArrayList<ItemUnit> objList) {
        this.itemList.addAll(objList);
    }

    public BannerList getBanr() {
        return this.banr;
    }

    public ArrayList<BannerList> getBanrList() {
        return this.banrList;
    }

    public String getCntt() {
        return this.cntt;
    }

    public String getCornrId() {
        return this.cornrId;
    }

    public String getCornrSetId() {
        return this.cornrSetId;
    }

    public ArrayList<DealItemUnit> getDealItemList() {
        return this.dealItemList;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getDispCtgId() {
        return this.dispCtgId;
    }

    public ArrayList<DispCtgList> getDispCtgList() {
        return this.dispCtgList;
    }

    public String getHasNext() {
        return this.hasNext;
    }

    public ArrayList<ItemUnit> getItemList() {
        return this.itemList;
    }

    public String getLnkdUrl() {
        return this.lnkdUrl;
    }

    /**
     * Paging comes from PageableData and the page is a String, so callers convert it themselves.
     */
    @Override
    public String getPage() {
        return this.page;
    }

    public String getPageSize() {
        return this.pageSize;
    }

    public BannerList getPlanshop() {
        return this.planshop;
    }

    public String getSelectedDispCtgId() {
        return this.selectedDispCtgId;
    }

    public String getShopTypeTitle() {
        return this.shopTypeTitle;
    }

    public ArrayList<CasamiaHomeItem> getShowroomList() {
        return this.showroomList;
    }

    public ArrayList<CasamiaHomeItem> getStyleShopList() {
        return this.styleShopList;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTitle1() {
        return this.title1;
    }

    public String getTitle2() {
        return this.title2;
    }

    public BannerList getVod() {
        return this.vod;
    }

    public boolean isShowHeader() {
        return this.bShowHeader;
    }

    public void setBanr(BannerList bannerList) {
        this.banr = bannerList;
    }

    public void setBanrList(ArrayList<BannerList> arrayList) {
        this.banrList = arrayList;
    }

    public void setCntt(String str) {
        this.cntt = str;
    }

    public void setCornrId(String str) {
        this.cornrId = str;
    }

    public void setCornrSetId(String str) {
        this.cornrSetId = str;
    }

    public void setDispCtgId(String str) {
        this.dispCtgId = str;
    }

    public void setDispCtgList(ArrayList<DispCtgList> arrayList) {
        this.dispCtgList = arrayList;
    }

    public void setHasNext(String str) {
        this.hasNext = str;
    }

    public void setItemList(ArrayList<ItemUnit> arrayList) {
        this.itemList = arrayList;
    }

    public void setLnkdUrl(String str) {
        this.lnkdUrl = str;
    }

    @Override
    public void setPage(String str) {
        this.page = str;
    }

    public void setPageSize(String str) {
        this.pageSize = str;
    }

    public void setPlanshop(BannerList bannerList) {
        this.planshop = bannerList;
    }

    public void setSelectedDispCtgId(String str) {
        this.selectedDispCtgId = str;
    }

    public void setShopTypeTitle(String str) {
        this.shopTypeTitle = str;
    }

    public void setShowHeader(boolean showHeader) {
        this.bShowHeader = showHeader;
    }

    public void setShowroomList(ArrayList<CasamiaHomeItem> arrayList) {
        this.showroomList = arrayList;
    }

    public void setStyleShopList(ArrayList<CasamiaHomeItem> arrayList) {
        this.styleShopList = arrayList;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setTitle1(String str) {
        this.title1 = str;
    }

    public void setTitle2(String str) {
        this.title2 = str;
    }

    public void setVod(BannerList bannerList) {
        this.vod = bannerList;
    }

    @Override
    public String getReacting(String str) {
        return ReactingDataHelper.getReacting(this, str);
    }
}
