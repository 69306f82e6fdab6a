/*
 * Extends AreaCornrList with a nested list of AreaCornrList entries, a link URL and a banner
 * title, and overrides getReacting to pass this instance to ReactingDataHelper.
 */
package com.minolio.base.data.entity.trip;

import com.minolio.base.data.entity.BannerList;

import java.util.ArrayList;

import unnamed.ReactingDataHelper;

public class TripThemeItem extends AreaCornrList {

    /**
     * popuBanrList holds the parent type, so any element may itself be a TripThemeItem with its
     * own list.
     */
    public ArrayList<AreaCornrList> popuBanrList;

    public String linkUrl;

    public BannerList banrTitle;

    public BannerList getBanrTitle() {
        return banrTitle;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public ArrayList<AreaCornrList> getPopuBanrList() {
        return popuBanrList;
    }

    public void setBanrTitle(BannerList banrTitle) {
        this.banrTitle = banrTitle;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPopuBanrList(ArrayList<AreaCornrList> popuBanrList) {
        this.popuBanrList = popuBanrList;
    }

    @Override
    public String getReacting(String requestUserID) {
        return ReactingDataHelper.getReacting(this, requestUserID);
    }
}
