package com.minolio.feature.search_old.data.entity;

import com.minolio.base.data.entity.BannerList;

import unnamed.AdUnitType;
import unnamed.AdvertInfo;

/**
 * A banner of a search response: a BannerList with the page it opens, and its ad identifiers for
 * reacting logs.
 */
public class SearchBannerList extends BannerList implements AdvertInfo {

    /**
     * Page opened when the banner is tapped
     */
    public String linkUrl;

    public String adIdx;

    public String priorAdvertAcctGrpId;

    public String getLinkUrl() {
        return this.linkUrl;
    }

    /**
     * Always a banner.
     */
    @Override
    public AdUnitType getAdUnitType() {
        return AdUnitType.BANR;
    }

    /**
     * The banner's id stands for the item id of the ad.
     */
    @Override
    public String getItemId() {
        return this.id;
    }

    @Override
    public String getAdIdx() {
        return this.adIdx;
    }

    @Override
    public String getPriorAdvertAcctGrpId() {
        return this.priorAdvertAcctGrpId;
    }
}
