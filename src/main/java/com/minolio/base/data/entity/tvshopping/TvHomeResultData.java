/*
 * Home response holding main banners, one TvOnAirData and a list of dated TvBroadcast groups, each
 * with its own getter and setter. It combines what TvHomeOnAirResultData and
 * TvHomeBroadcastResultData carry separately, but it has no paging fields.
 */
package com.minolio.base.data.entity.tvshopping;

import com.minolio.base.data.entity.BannerList;

import java.util.ArrayList;

public class TvHomeResultData {

    private ArrayList<BannerList> mainbannerList;
    private TvOnAirData onAirData;
    private ArrayList<TvBroadcast> broadcastList;

    public ArrayList<TvBroadcast> getBroadcastList() {
        return broadcastList;
    }

    public ArrayList<BannerList> getMainbannerList() { return mainbannerList; }

    public TvOnAirData getOnAirData() {
        return onAirData;
    }

    public void setBroadcastList(ArrayList<TvBroadcast> broadcastList) {
        this.broadcastList = broadcastList;
    }

    public void setMainbannerList(ArrayList<BannerList> mainbannerList) {
        this.mainbannerList = mainbannerList;
    }

    public void setOnAirData(TvOnAirData onAirData) {
        this.onAirData = onAirData;
    }
}
