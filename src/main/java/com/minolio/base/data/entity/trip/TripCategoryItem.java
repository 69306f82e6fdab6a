/*
 * Holds the content of one category entry: a title banner, a banner list, area corner and sort
 * type lists, and a screenTypePackage flag. The fields are public and also have getters and
 * setters, so both ways reach the same values. getReacting hands the item to ReactingDataHelper.
 */
package com.minolio.base.data.entity.trip;

import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.ReactingDataHelper;

public class TripCategoryItem extends ReactingData {
    public BannerList banrTitle;  // 타이틀
    public ArrayList<BannerList> banrList;
    public ArrayList<AreaCornrList> areaCornrList;
    public ArrayList<SortTypeList> sortTypeList;
    /**
     * false unless set.
     */
    public boolean screenTypePackage;

    public ArrayList<AreaCornrList> getAreaCornrList() {
        return areaCornrList;
    }

    public ArrayList<BannerList> getBanrList() {
        return banrList;
    }

    public BannerList getBanrTitle() {
        return banrTitle;
    }

    /**
     * Returns the same banrList instance as getBanrList but typed as ArrayList<?>. Through this
     * reference callers can read and remove elements but cannot add any element except null.
     */
    public ArrayList<?> getRollingBanrList() {
        return banrList;
    }

    public ArrayList<SortTypeList> getSortTypeList() {
        return sortTypeList;
    }

    public boolean isScreenTypePackage() {
        return screenTypePackage;
    }

    public void setAreaCornrList(ArrayList<AreaCornrList> areaCornrList) {
        this.areaCornrList = areaCornrList;
    }

    public void setBanrList(ArrayList<BannerList> banrList) {
        this.banrList = banrList;
    }

    public void setBanrTitle(BannerList banrTitle) {
        this.banrTitle = banrTitle;
    }

    public void setScreenTypePackage(boolean screenTypePackage) {
        this.screenTypePackage = screenTypePackage;
    }

    public void setSortTypeList(ArrayList<SortTypeList> sortTypeList) {
        this.sortTypeList = sortTypeList;
    }

    /**
     * Passes this item and allData to ReactingDataHelper.getReacting and returns its result.
     */
    @Override
    public String getReacting(String allData) {
        return ReactingDataHelper.getReacting(this, allData);
    }
}
