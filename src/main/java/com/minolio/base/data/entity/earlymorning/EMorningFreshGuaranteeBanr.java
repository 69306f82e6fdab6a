/*
 * A BannerList subtype with no fields of its own. Every getter it overrides calls the matching
 * static helper in ReactingDefaults or AttnInfoDefaults with this object. Unlike
 * EMorningFoodContent, it does not override the primary reacting tail name, so BannerList's
 * version applies.
 */
package com.minolio.base.data.entity.earlymorning;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.BannerList;

import unnamed.AttnInfoDefaults;
import unnamed.ReactingDefaults;

public class EMorningFreshGuaranteeBanr extends BannerList {
    /**
     * Passes tr through unchanged, together with this instance.
     */
    @Override
    public String getReacting(String tr) {
        return ReactingDefaults.getReacting(this, tr);
    }

    @Override
    public String getNeedAdultCertification() {
        return AttnInfoDefaults.getNeedAdultCertification(this);
    }

    @Nullable
    @Override
    public String getAttnDivCd() {
        return AttnInfoDefaults.getAttnDivCd(this);
    }

    @Nullable
    @Override
    public String getAttnDivDtlCd() {
        return AttnInfoDefaults.getAttnDivDtlCd(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo1() {
        return AttnInfoDefaults.getAttnTgtIdnfNo1(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo2() {
        return AttnInfoDefaults.getAttnTgtIdnfNo2(this);
    }

    @Nullable
    @Override
    public String getInfloSiteNo() {
        return AttnInfoDefaults.getInfloSiteNo(this);
    }

    @Nullable
    @Override
    public String getUItemIdAndSaleStrNo() {
        return AttnInfoDefaults.getUItemIdAndSaleStrNo(this);
    }
}
