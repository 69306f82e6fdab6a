/*
 * Serves as the shared payload for every kind of home section. Each section fills only the fields
 * it needs, such as banners, deal items, categories, item lists or nested showroom and style-shop
 * entries of this same type. The fields are public and also have setters, so either route changes
 * the same state. Paging follows PageableData: page starts at "1" and is replaced through setPage.
 * getReacting passes this object to ReactingDataHelper. bShowHeader starts false and changes only
 * through setShowHeader or direct field access.
 */
package com.minolio.base.data.entity.casamia;

import com.minolio.base.data.entity.BannerList;
import com.minolio.feature.product.abcmm.data.entity.DealItemUnit;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.PageableData;
import unnamed.ReactingDataHelper;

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
     * Starts at "1", so an item that has not been paged yet reports the first page.
     */
    public String page = "1";
    public String pageSize;
    /**
     * Defaults to false, so a header is shown only after setShowHeader(true) or a direct
     * assignment.
     */
    public boolean bShowHeader = false;
    public BannerList planshop;
    public String selectedDispCtgId;
    public String shopTypeTitle;
    /**
     * Both nested lists reuse this class, so one item can contain further items, each with its own
     * page and header state.
     */
    public ArrayList<CasamiaHomeItem> showroomList;
    public ArrayList<CasamiaHomeItem> styleShopList;
    public String title;
    public String title1;
    public String title2;
    public BannerList vod;

    /**
     * Appends to the list already held rather than replacing it. For example, 20 held items plus
     * 20 new ones leaves 40. itemList has no initializer, so this throws NullPointerException if
     * no list has been set yet. Passing a null objList also throws.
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

    /**
     * Returns the list itself, so changes made by the caller or by addItemList show up on both
     * sides.
     */
    public ArrayList<ItemUnit> getItemList() {
        return this.itemList;
    }

    public String getLnkdUrl() {
        return this.lnkdUrl;
    }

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

    public void setBanr(BannerList banr) {
        this.banr = banr;
    }

    public void setBanrList(ArrayList<BannerList> banrList) {
        this.banrList = banrList;
    }

    public void setCntt(String cntt) {
        this.cntt = cntt;
    }

    public void setCornrId(String cornrId) {
        this.cornrId = cornrId;
    }

    public void setCornrSetId(String cornrSetId) {
        this.cornrSetId = cornrSetId;
    }

    public void setDispCtgId(String dispCtgId) {
        this.dispCtgId = dispCtgId;
    }

    public void setDispCtgList(ArrayList<DispCtgList> dispCtgList) {
        this.dispCtgList = dispCtgList;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public void setItemList(ArrayList<ItemUnit> itemList) {
        this.itemList = itemList;
    }

    public void setLnkdUrl(String lnkdUrl) {
        this.lnkdUrl = lnkdUrl;
    }

    /**
     * Part of PageableData. It only stores the string and does not check that the value is a
     * number.
     */
    @Override
    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPlanshop(BannerList planshop) {
        this.planshop = planshop;
    }

    public void setSelectedDispCtgId(String selectedDispCtgId) {
        this.selectedDispCtgId = selectedDispCtgId;
    }

    public void setShopTypeTitle(String shopTypeTitle) {
        this.shopTypeTitle = shopTypeTitle;
    }

    public void setShowHeader(boolean showHeader) {
        this.bShowHeader = showHeader;
    }

    public void setShowroomList(ArrayList<CasamiaHomeItem> showroomList) {
        this.showroomList = showroomList;
    }

    public void setStyleShopList(ArrayList<CasamiaHomeItem> styleShopList) {
        this.styleShopList = styleShopList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public void setVod(BannerList vod) {
        this.vod = vod;
    }

    @Override
    public String getReacting(String key) {
        return ReactingDataHelper.getReacting(this, key);
    }
}
