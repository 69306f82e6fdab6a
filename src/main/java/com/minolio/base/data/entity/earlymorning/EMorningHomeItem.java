/*
 * Holds the content of one home section as a superset of fields for every section kind: corner
 * ids, paging values, title and description, brand, banners, display categories, food names,
 * month, food content and two kinds of item lists. Any field other than page may be null. Every
 * field is public with a plain getter and setter, and none of them check or copy values, so a list
 * passed to a setter is shared with this object. Reacting output comes from ReactingDefaults,
 * called with this item.
 */
package com.minolio.base.data.entity.earlymorning;

import com.minolio.base.data.entity.BannerList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.ReactingDefaults;
import unnamed.ProductUnit;

public class EMorningHomeItem extends ReactingData {

    public String cornrId;
    public String cornrSetId;
    /**
     * pageSize, page and hasNext are all Strings, so a caller that needs a number must parse them.
     */
    public String pageSize;

    public String title;

    public String contentsNm;

    public String desc;

    public String hasNext;

    public EMorningHomeBrand brand;

    /**
     * banr holds a single banner, while bannerList holds several; both use the BannerList type.
     */
    public BannerList banr;

    public String dispCtgId;

    /**
     * Entries are the keyword-category type, so each one carries its own selected flag, a single
     * item and a representative item list.
     */
    public ArrayList<EMorningFreshKeywordDispCtgList> dispCtgList;

    public ArrayList<String> foodNmList;

    public String month;

    public EMorningFoodContent foodContents;
    public ArrayList<BannerList> bannerList;

    public ArrayList<ItemUnit> itemList;

    /**
     * productUnits sits beside itemList as a separate list; nothing here converts between ItemUnit
     * and ProductUnit.
     */
    public ArrayList<ProductUnit> productUnits;


    /**
     * The only field with a default. getPage returns "1" until setPage is called, while every
     * other getter returns null until its field is set.
     */
    public String page = "1";


    public ArrayList<BannerList> getBannerList() {
        return bannerList;
    }

    public BannerList getBanr() {
        return banr;
    }

    public EMorningHomeBrand getBrand() {
        return brand;
    }

    public String getContentsNm() {
        return contentsNm;
    }

    public String getCornrId() {
        return cornrId;
    }

    public String getCornrSetId() {
        return cornrSetId;
    }

    public String getDesc() {
        return desc;
    }

    public String getDispCtgId() {
        return dispCtgId;
    }

    public ArrayList<EMorningFreshKeywordDispCtgList> getDispCtgList() {
        return dispCtgList;
    }

    public EMorningFoodContent getFoodContents() {
        return foodContents;
    }

    public ArrayList<String> getFoodNmList() {
        return foodNmList;
    }

    public String getHasNext() {
        return hasNext;
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    public String getMonth() {
        return month;
    }

    public String getPage() {
        return page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public ArrayList<ProductUnit> getProductUnits() {
        return productUnits;
    }

    public String getTitle() {
        return title;
    }

    public void setBannerList(ArrayList<BannerList> bannerList) {
        this.bannerList = bannerList;
    }
    public void setBanr(BannerList banr) {
        this.banr = banr;
    }
    public void setBrand(EMorningHomeBrand brand) {
        this.brand = brand;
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
    public void setDispCtgList(ArrayList<EMorningFreshKeywordDispCtgList> dispCtgList) {
        this.dispCtgList = dispCtgList;
    }

    public void setFoodContents(EMorningFoodContent foodContents) {
        this.foodContents = foodContents;
    }

    public void setFoodNmList(ArrayList<String> foodNmList) {
        this.foodNmList = foodNmList;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public void setItemList(ArrayList<ItemUnit> itemList) {
        this.itemList = itemList;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    /**
     * Accepts any value, including null, which replaces the "1" default.
     */
    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setProductUnits(ArrayList<ProductUnit> productUnits) {
        this.productUnits = productUnits;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Passes this item and tr to the shared helper and returns its result.
     */
    @Override
    public String getReacting(String tr) {
        return ReactingDefaults.getReacting(this, tr);
    }
}
