package com.minolio.base.data.entity;

/**
 * One entry of the coupon book index on the event main screen (eventIndexList): its name, its
 * image and the coupon book page it opens.
 */
public class EventCouponList {

    public String title;
    public String imgFileNm;
    public String lnkdUrl;

    public String getTitle() {
        return title;
    }

    public String getImgFileNm() {
        return imgFileNm;
    }

    public String getLnkdUrl() {
        return lnkdUrl;
    }
}
