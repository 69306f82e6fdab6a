/*
 * A BannerList variant whose title is its first main title and whose id can be set directly. Each
 * attention, site, adult-certification and item lookup is forwarded with this object to
 * BannerAttrs, and reacting scripts go to ReactingUtil.
 */
package com.minolio.base.data.entity;

import androidx.annotation.Nullable;

import unnamed.BannerAttrs;
import unnamed.ReactingUtil;

public class RecommendBannerList extends BannerList {

    /**
     * Replaces the inherited title with maiTitleNm1, so a null first main title yields a null
     * title.
     */
    @Override
    public String getTitle() {
        return maiTitleNm1;
    }

    /**
     * Writes the inherited id field directly.
     */
    public void setId(String id) {
        this.id = id;
    }

    @Nullable
    @Override
    public String getAttnDivCd() {
        return BannerAttrs.attnDivCd(this);
    }

    @Nullable
    @Override
    public String getAttnDivDtlCd() {
        return BannerAttrs.attnDivDtlCd(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo1() {
        return BannerAttrs.attnTgtIdnfNo1(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo2() {
        return BannerAttrs.attnTgtIdnfNo2(this);
    }

    @Nullable
    @Override
    public String getInfloSiteNo() {
        return BannerAttrs.infloSiteNo(this);
    }

    @Override
    public String getNeedAdultCertification() {
        return BannerAttrs.needAdultCertification(this);
    }

    @Override
    public String getReacting(String reactingScript) {
        return ReactingUtil.reacting(this, reactingScript);
    }

    @Nullable
    @Override
    public String getUItemIdAndSaleStrNo() {
        return BannerAttrs.uItemIdAndSaleStrNo(this);
    }
}
