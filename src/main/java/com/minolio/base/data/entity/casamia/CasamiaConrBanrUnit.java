/*
 * Extends BannerList with three extra string fields. Every attention getter and getReacting here
 * passes this object to AttentionDataHelper or ReactingDataHelper, so their values come from those
 * helpers rather than from fields declared in this class.
 */
package com.minolio.base.data.entity.casamia;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.BannerList;

import unnamed.AttentionDataHelper;
import unnamed.ReactingDataHelper;

public class CasamiaConrBanrUnit extends BannerList {

    private String iconTagList;

    private String modDts;

    private String titleShadUseYn;

    public String getIconTagList() {
        return this.iconTagList;
    }

    public String getModDts() {
        return this.modDts;
    }

    public String getTitleShadUseYn() {
        return this.titleShadUseYn;
    }

    /**
     * Nullable because the helper may have nothing to return for this banner.
     */
    @Nullable
    @Override
    public String getAttnDivCd() {
        return AttentionDataHelper.getAttnDivCd(this);
    }

    @Nullable
    @Override
    public String getAttnDivDtlCd() {
        return AttentionDataHelper.getAttnDivDtlCd(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo1() {
        return AttentionDataHelper.getAttnTgtIdnfNo1(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo2() {
        return AttentionDataHelper.getAttnTgtIdnfNo2(this);
    }

    @Nullable
    @Override
    public String getInfloSiteNo() {
        return AttentionDataHelper.getInfloSiteNo(this);
    }

    /**
     * Unlike the other attention getters, this one carries no nullable annotation.
     */
    @Override
    public String getNeedAdultCertification() {
        return AttentionDataHelper.getNeedAdultCertification(this);
    }

    @Override
    public String getReacting(String key) {
        return ReactingDataHelper.getReacting(this, key);
    }

    @Nullable
    @Override
    public String getUItemIdAndSaleStrNo() {
        return AttentionDataHelper.getUItemIdAndSaleStrNo(this);
    }
}
