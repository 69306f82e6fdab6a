/*
 * Carries a store banner's image reference, description text and date, time and today strings as a
 * BannerList subtype. The image string also serves as the image file name, so getBanrImg and
 * getImgFileNm return the same field. Every attention getter and the reacting getter take their
 * values from the two helper classes, so any change in those helpers changes what this object
 * reports.
 */
package com.minolio.base.data.entity.starfield;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.BannerList;

import unnamed.AttnHelper;
import unnamed.ReactingDataHelper;

/**
 * 배너 이미지, 배너 문구 정보
 */

public class BanrInfo extends BannerList {

    public String banrImg;
    public String banrStrDesc;
    /**
     * No format is checked on date, time or today; each is kept exactly as it was set.
     */
    public String date, time;
    public String today;

    public String getBanrImg() {
        return banrImg;
    }

    public String getBanrStrDesc() {
        return banrStrDesc;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getToday() {
        return today;
    }

    public void setBanrImg(String banrImg) {
        this.banrImg = banrImg;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setToday(String today) {
        this.today = today;
    }

    /**
     * Reports banrImg as the file name, so calling setBanrImg changes both this result and
     * getBanrImg.
     */
    @Override
    public String getImgFileNm() {
        return banrImg;
    }

    /**
     * The attention values below and getReacting are not stored here; each is obtained by passing
     * this object to AttnHelper or ReactingDataHelper.
     */
    @Nullable
    @Override
    public String getAttnDivCd() {
        return AttnHelper.attnDivCd(this);
    }

    @Nullable
    @Override
    public String getAttnDivDtlCd() {
        return AttnHelper.attnDivDtlCd(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo1() {
        return AttnHelper.attnTgtIdnfNo1(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo2() {
        return AttnHelper.attnTgtIdnfNo2(this);
    }

    @Nullable
    @Override
    public String getInfloSiteNo() {
        return AttnHelper.infloSiteNo(this);
    }

    @Override
    public String getNeedAdultCertification() {
        return AttnHelper.needAdultCertification(this);
    }

    /**
     * Passes sourceUrl to the helper unchanged; this class adds nothing of its own to the reacting
     * value.
     */
    @Override
    public String getReacting(String sourceUrl) {
        return ReactingDataHelper.getReacting(this, sourceUrl);
    }

    @Nullable
    @Override
    public String getUItemIdAndSaleStrNo() {
        return AttnHelper.uItemIdAndSaleStrNo(this);
    }
}
