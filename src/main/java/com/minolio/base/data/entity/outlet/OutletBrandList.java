/*
 * Extends Brand with a type string and implements ReactingTabItem so that a brand can act as a tab
 * entry. The attention getters and getReacting each pass this object to AttnUtil or ReactingUtil
 * and return the result. The tab getters map onto Brand data: id and name come from getBrandId and
 * getBrandNm, the image from the inherited imgFileNm field, and the tab type from type.
 */
package com.minolio.base.data.entity.outlet;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.siv.Brand;

import unnamed.AttnUtil;
import unnamed.ReactingTabItem;
import unnamed.ReactingUtil;

public class OutletBrandList extends Brand implements ReactingTabItem {
    public String type;

    @Nullable
    @Override
    public String getAttnDivCd() {
        return AttnUtil.attnDivCd(this);
    }

    @Nullable
    @Override
    public String getAttnDivDtlCd() {
        return AttnUtil.attnDivDtlCd(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo1() {
        return AttnUtil.attnTgtIdnfNo1(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo2() {
        return AttnUtil.attnTgtIdnfNo2(this);
    }

    @Nullable
    @Override
    public String getInfloSiteNo() {
        return AttnUtil.infloSiteNo(this);
    }

    @Override
    public String getNeedAdultCertification() {
        return AttnUtil.needAdultCertification(this);
    }

    @Override
    public String getPrimaryReactingTailName() {
        // Uses the brand name as the reacting tail name, the same value that getTabItemNm returns.
        return getBrandNm();
    }

    @Override
    public String getReacting(String divList) {
        return ReactingUtil.reacting(this, divList);
    }

    @Nullable
    @Override
    public String getUItemIdAndSaleStrNo() {
        return AttnUtil.uItemIdAndSaleStrNo(this);
    }

    @Override
    public String getTabImageRes() {
        return imgFileNm;
    }

    @Override
    public String getTabItemId() {
        return getBrandId();
    }

    @Override
    public String getTabItemNm() {
        return getBrandNm();
    }

    /**
     * getTabType and getType both return type, so setting the field changes the tab type and the
     * plain getter together.
     */
    @Override
    public String getTabType() {
        return type;
    }

    public String getType() {
        return type;
    }
}
