package com.minolio.base.data.entity.dept;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.BannerList;

import unnamed.BannerAttnDefaults;
import unnamed.ReactingDefaults;

public class DeptBrandBannerList extends BannerList {

    /**
     * Unescapes only "&amp;", one level per call: "A &amp; B" gives "A & B", and "&amp;amp;" gives
     * "&amp;". The pattern has no regex metacharacters, so it matches literally. A null brandNm
     * throws NullPointerException, and the setter stores the raw text.
     */
    public String getBrandNm() {
        return brandNm.replaceAll("&amp;", "&");
    }

    public void setBrandNm(String brandNm) {
        this.brandNm = brandNm;
    }

    /**
     * Each attention value comes from BannerAttnDefaults applied to this banner and may be null.
     */
    @Nullable
    @Override
    public String getAttnDivCd() {
        return BannerAttnDefaults.getAttnDivCd(this);
    }

    @Nullable
    @Override
    public String getAttnDivDtlCd() {
        return BannerAttnDefaults.getAttnDivDtlCd(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo1() {
        return BannerAttnDefaults.getAttnTgtIdnfNo1(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo2() {
        return BannerAttnDefaults.getAttnTgtIdnfNo2(this);
    }

    @Nullable
    @Override
    public String getInfloSiteNo() {
        return BannerAttnDefaults.getInfloSiteNo(this);
    }

    @Override
    public String getNeedAdultCertification() {
        return BannerAttnDefaults.getNeedAdultCertification(this);
    }

    @Override
    public String getReacting(String activity) {
        return ReactingDefaults.getReacting(this, activity);
    }

    @Nullable
    @Override
    public String getUItemIdAndSaleStrNo() {
        return BannerAttnDefaults.getUItemIdAndSaleStrNo(this);
    }
}
