/*
 * Holds one city entry in a hotel index: ids and names, an image URL, link and next URLs, a hotel
 * count and the hotels themselves. Fields are public with getters only, so values are set by
 * direct field writes.
 */
package com.minolio.feature.legacy.trip.entity;

import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.ReactingDataHelper;

public class SCTripHotelIndexList extends ReactingData {
    public String cityId;
    public String cityImgUrl;
    public String cityNm;
    public String dispCmptId;
    /**
     * An int, so it reads 0 until assigned, while hotelItemList reads null until assigned.
     */
    public int hotelCnt;
    public ArrayList<SCHotelItemUnit> hotelItemList;
    public String lnkdUrl;
    public String nextUrl;
    public String tcityId;
    public String tcityNm;

    public String getDispCmptId() {
        return this.dispCmptId;
    }

    public String getLnkdUrl() {
        return this.lnkdUrl;
    }

    public String getCityId() {
        return this.cityId;
    }

    public String getCityNm() {
        return this.cityNm;
    }

    public String getCityImgUrl() {
        return this.cityImgUrl;
    }

    public int getHotelCnt() {
        return this.hotelCnt;
    }

    public String getTcityId() {
        return this.tcityId;
    }

    public String getTcityNm() {
        return this.tcityNm;
    }

    public ArrayList<SCHotelItemUnit> getHotelItemList() {
        return this.hotelItemList;
    }

    public String getNextUrl() {
        return this.nextUrl;
    }

    @Override // com.minolio.base.data.entity.base.ReactingData
    public String getReacting(String variableName) {
        // Hands this object and variableName to ReactingDataHelper.getReacting and returns what it
        // gives back.
        return ReactingDataHelper.getReacting(this, variableName);
    }
}
