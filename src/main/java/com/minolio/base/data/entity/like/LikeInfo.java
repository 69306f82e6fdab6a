/*
 * Holds the ids that identify a liked target and exposes them through LikeStatus; getLikeInfo
 * returns this same object, so the instance serves as its own like record. The fields are public
 * and most also have setters, though attnDivDtlCd has none. The adult-certification value and the
 * combined item id come from AttnUtils working on this object, not from the fields.
 */
package com.minolio.base.data.entity.like;

import androidx.annotation.Nullable;

import unnamed.AttnUtils;
import unnamed.LikeStatus;

public class LikeInfo implements LikeStatus {

    /**
     * Each id starts as an empty string rather than null, so getters return "" until set;
     * uitemIdAndSalestrNo alone starts at "00000".
     */
    public String attnDivCd = "";
    public String attnDivDtlCd = "";
    public String siteNo = "";
    public String attnTgtIdnfNo1 = "";
    public String attnTgtIdnfNo2 = "";
    public String infloSiteNo = "";
    public String uitemIdAndSalestrNo = "00000";

    @Override
    public String getAttnDivCd() {
        return attnDivCd;
    }

    @Override
    public String getAttnDivDtlCd() {
        return attnDivDtlCd;
    }

    @Override
    public String getAttnTgtIdnfNo1() {
        return attnTgtIdnfNo1;
    }

    @Override
    public String getAttnTgtIdnfNo2() {
        return attnTgtIdnfNo2;
    }

    @Override
    public String getInfloSiteNo() {
        return infloSiteNo;
    }

    /**
     * Reuses attnTgtIdnfNo1, so changing that field also changes the like id.
     */
    @Override
    public String getLikeId() {
        return attnTgtIdnfNo1;
    }

    @Override
    public String getLikeSiteNo() {
        return this.siteNo;
    }

    public String getSiteNo() {
        return siteNo;
    }

    public String getUitemIdAndSalestrNo() {
        return uitemIdAndSalestrNo;
    }

    public void setAttnDivCd(String attnDivCd) {
        this.attnDivCd = attnDivCd;
    }

    public void setAttnTgtIdnfNo1(String attnTgtIdnfNo1) {
        this.attnTgtIdnfNo1 = attnTgtIdnfNo1;
    }

    public void setAttnTgtIdnfNo2(String attnTgtIdnfNo2) {
        this.attnTgtIdnfNo2 = attnTgtIdnfNo2;
    }

    public void setInfloSiteNo(String infloSiteNo) {
        this.infloSiteNo = infloSiteNo;
    }

    public void setSiteNo(String siteNo) {
        this.siteNo = siteNo;
    }

    public void setUitemIdAndSalestrNo(String uitemIdAndSalestrNo) {
        this.uitemIdAndSalestrNo = uitemIdAndSalestrNo;
    }

    @Nullable
    @Override
    public LikeInfo getLikeInfo() {
        return this;
    }

    @Override
    public String getNeedAdultCertification() {
        return AttnUtils.getNeedAdultCertification(this);
    }

    /**
     * Differs from getUitemIdAndSalestrNo, which returns the field; this one asks AttnUtils, so
     * the two results need not match.
     */
    @Nullable
    @Override
    public String getUItemIdAndSaleStrNo() {
        return AttnUtils.getUItemIdAndSaleStrNo(this);
    }
}
