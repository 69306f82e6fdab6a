/*
 * A BannerList that adds a setter for the inherited id field and routes each attention, site and
 * adult-certification getter through BannerAttnHelper with this instance, while getReacting goes
 * to ReactingUtil.
 */
package com.minolio.base.data.entity.specialstore;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.BannerList;

import unnamed.BannerAttnHelper;
import unnamed.ReactingUtil;

public class SpecialBanner extends BannerList {

    /**
     * Writes the id field declared in BannerList; this is the only state this subclass changes.
     */
    public void setId(String id) {
        this.id = id;
    }

    @Nullable
    @Override
    public String getAttnDivCd() {
        return BannerAttnHelper.attnDivCd(this);
    }

    @Nullable
    @Override
    public String getAttnDivDtlCd() {
        return BannerAttnHelper.attnDivDtlCd(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo1() {
        return BannerAttnHelper.attnTgtIdnfNo1(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo2() {
        return BannerAttnHelper.attnTgtIdnfNo2(this);
    }

    @Nullable
    @Override
    public String getInfloSiteNo() {
        return BannerAttnHelper.infloSiteNo(this);
    }

    @Override
    public String getNeedAdultCertification() {
        return BannerAttnHelper.needAdultCertification(this);
    }

    @Override
    public String getReacting(String fieldName) {
        return ReactingUtil.reacting(this, fieldName);
    }

    @Nullable
    @Override
    public String getUItemIdAndSaleStrNo() {
        return BannerAttnHelper.uItemIdAndSaleStrNo(this);
    }

}
