/*
 * Describes one city entry with its hotel list: city and tcity ids and names, image and link URLs,
 * a display id, a next URL and a hotel count. The fields are public and have getters only, so any
 * write goes through the fields themselves. getReacting passes the entry to ReactingDataHelper.
 */
package com.minolio.base.data.entity.trip;

import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.ReactingDataHelper;

public class TripHotelIndexList extends ReactingData {
    public String cityId;
    public String cityNm;
    public String tcityId;
    public String tcityNm;
    public String cityImgUrl;
    /**
     * hotelCnt is an int that starts at 0 and is kept apart from the size of hotelItemList. The
     * object fields start null.
     */
    public int hotelCnt;
    public String lnkdUrl;
    public String dispCmptId;
    public String nextUrl;
    public ArrayList<HotelItemUnit> hotelItemList;

    public String getCityId() {
        return cityId;
    }

    public String getCityImgUrl() {
        return cityImgUrl;
    }

    public String getCityNm() {
        return cityNm;
    }

    public String getDispCmptId() {
        return dispCmptId;
    }

    public int getHotelCnt() {
        return hotelCnt;
    }

    public ArrayList<HotelItemUnit> getHotelItemList() {
        return hotelItemList;
    }

    public String getLnkdUrl() {
        return lnkdUrl;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public String getTcityId() {
        return tcityId;
    }

    public String getTcityNm() {
        return tcityNm;
    }

    /**
     * Passes this entry and allData to ReactingDataHelper.getReacting and returns its result.
     */
    @Override
    public String getReacting(String allData) {
        return ReactingDataHelper.getReacting(this, allData);
    }
}
