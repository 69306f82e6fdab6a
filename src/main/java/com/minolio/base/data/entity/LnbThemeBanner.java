package com.minolio.base.data.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The theme banners one site shows in its left menu (LaunchInfo2.lnbThemeBanner has one entry per
 * site).
 */
public class LnbThemeBanner implements Serializable {

    public String siteNo;

    public ArrayList<BannerList> banrList;

    public String getSiteNo() {
        return siteNo;
    }

    public ArrayList<BannerList> getBanrList() {
        return banrList;
    }
}
