/*
 * Holds the lists carried by TripPopular entries: stay-type, hotel, area and tab lists, a banner
 * title, and two TripUserInfo lists for the sex and age filters. The fields are public with plain
 * accessors. getReacting passes the object to ReactingDataHelper.
 */
package com.minolio.base.data.entity.trip;

import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.ReactingDataHelper;

public class TripPopularItem extends ReactingData {

    // 체류 유형
    public ArrayList<TripHotelPopuStayTypeList> stayTypeList;

    /**
     * stayTypeList and hotelItemList have getters but no setters, so they are filled through the
     * public fields.
     */
    public ArrayList<HotelItemUnit> hotelItemList; // 호텔 아이템 리스트

    public BannerList banrTitle;

    public ArrayList<AreaCornrList> areaCornrList;

    // 탭
    public ArrayList<TabCornrList> tabCornrList;

    /**
     * sexFilterList and ageFilterList both hold TripUserInfo, a class that carries both sex and
     * age code fields; which of those fields an entry fills depends on the code that builds it.
     */
    public ArrayList<TripUserInfo> sexFilterList;

    public ArrayList<TripUserInfo> ageFilterList;

    public ArrayList<TripUserInfo> getAgeFilterList() {
        return ageFilterList;
    }

    public ArrayList<AreaCornrList> getAreaCornrList() {
        return areaCornrList;
    }

    public BannerList getBanrTitle() {
        return banrTitle;
    }

    public ArrayList<HotelItemUnit> getHotelItemList() {
        return hotelItemList;
    }

    public ArrayList<TripUserInfo> getSexFilterList() {
        return sexFilterList;
    }

    public ArrayList<TripHotelPopuStayTypeList> getStayTypeList() {
        return stayTypeList;
    }

    public ArrayList<TabCornrList> getTabCornrList() {
        return tabCornrList;
    }

    public void setAgeFilterList(ArrayList<TripUserInfo> ageFilterList) {
        this.ageFilterList = ageFilterList;
    }

    public void setAreaCornrList(ArrayList<AreaCornrList> areaCornrList) {
        this.areaCornrList = areaCornrList;
    }

    public void setBanrTitle(BannerList banrTitle) {
        this.banrTitle = banrTitle;
    }

    public void setSexFilterList(ArrayList<TripUserInfo> sexFilterList) {
        this.sexFilterList = sexFilterList;
    }

    public void setTabCornrList(ArrayList<TabCornrList> tabCornrList) {
        this.tabCornrList = tabCornrList;
    }

    /**
     * Hands this object and requestUserID to ReactingDataHelper and returns its string.
     */
    @Override
    public String getReacting(String requestUserID) {
        return ReactingDataHelper.getReacting(this, requestUserID);
    }
}
