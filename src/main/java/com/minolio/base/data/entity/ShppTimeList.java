package com.minolio.base.data.entity;

/**
 * One delivery service of the delivery-time bar: the site it belongs to, its delivery-time text
 * and the page it links to.
 */
public class ShppTimeList {
    private String siteNo;
    private String shppTime;
    private String lnkdUrl;

    /** Empty, never null, so it can be switched on. */
    public String getSiteNo() {
        return siteNo == null ? "" : siteNo;
    }

    public String getShppTime() {
        return shppTime;
    }

    public String getLnkdUrl() {
        return lnkdUrl;
    }
}
