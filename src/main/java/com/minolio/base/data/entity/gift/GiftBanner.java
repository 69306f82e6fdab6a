/*
 * Extends BannerList with a target id and routes every attention lookup and the keyed reacting
 * lookup to AttnUtils or ReactingUtils, passing itself. The values these overrides return come
 * from those helpers, not from fields declared here.
 */
package com.minolio.base.data.entity.gift;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.BannerList;

import unnamed.AttnUtils;
import unnamed.ReactingUtils;

public class GiftBanner extends BannerList {
    public String cornrCmptTgtId;

    public String getCornrCmptTgtId() {
        return cornrCmptTgtId;
    }

    @Nullable
    @Override
    public String getAttnDivCd() {
        return AttnUtils.getAttnDivCd(this);
    }

    @Nullable
    @Override
    public String getAttnDivDtlCd() {
        return AttnUtils.getAttnDivDtlCd(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo1() {
        return AttnUtils.getAttnTgtIdnfNo1(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo2() {
        return AttnUtils.getAttnTgtIdnfNo2(this);
    }

    @Nullable
    @Override
    public String getInfloSiteNo() {
        return AttnUtils.getInfloSiteNo(this);
    }

    /**
     * Unlike the other attention getters in this class, this one carries no Nullable mark, though
     * it too returns only what AttnUtils gives back.
     */
    @Override
    public String getNeedAdultCertification() {
        return AttnUtils.getNeedAdultCertification(this);
    }

    @Nullable
    @Override
    public String getUItemIdAndSaleStrNo() {
        return AttnUtils.getUItemIdAndSaleStrNo(this);
    }

    @Override
    public String getReacting(String key) {
        return ReactingUtils.getReacting(this, key);
    }
}
