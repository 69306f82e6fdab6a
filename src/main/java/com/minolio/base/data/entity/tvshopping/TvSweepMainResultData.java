/*
 * Sweep main response holding a banner list, a top banner, a list of TvSweepLiveTime slots, one
 * TvSweepLiveContent and a liveCheckSecond value. topBanr has a getter but no setter.
 */
package com.minolio.base.data.entity.tvshopping;

import com.minolio.base.data.entity.BannerList;

import java.util.ArrayList;

public class TvSweepMainResultData {

    private ArrayList<BannerList> banrList;
    private ArrayList<TvSweepLiveTime> sweepliveOrgaList;
    private TvSweepLiveContent sweepLive;
    /**
     * liveCheckSecond is a String, so a caller that uses it as a number must parse it and handle
     * text that is empty or not numeric.
     */
    private String liveCheckSecond;
    private BannerList topBanr;

    public ArrayList<BannerList> getBanrList() {
        return banrList;
    }

    public String getLiveCheckSecond() {
        return liveCheckSecond;
    }

    public TvSweepLiveContent getSweepLive() {
        return sweepLive;
    }

    public ArrayList<TvSweepLiveTime> getSweepliveOrgaList() {
        return sweepliveOrgaList;
    }

    public BannerList getTopBanr() {
        return topBanr;
    }

    public void setBanrList(ArrayList<BannerList> banrList) {
        this.banrList = banrList;
    }

    public void setLiveCheckSecond(String liveCheckSecond) {
        this.liveCheckSecond = liveCheckSecond;
    }

    public void setSweepLive(TvSweepLiveContent sweepLive) {
        this.sweepLive = sweepLive;
    }

    public void setSweepliveOrgaList(ArrayList<TvSweepLiveTime> sweepliveOrgaList) {
        this.sweepliveOrgaList = sweepliveOrgaList;
    }
}
