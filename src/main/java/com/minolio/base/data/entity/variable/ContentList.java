package com.minolio.base.data.entity.variable;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.BannerList;

import unnamed.BannerAttnDefaults;
import unnamed.ReactingDefaults;

/**
 * Banner list entry that adds a corner set id and recipe name. The attention, site, adult and item
 * values are not stored fields; each getter hands this object to BannerAttnDefaults to resolve.
 */
public class ContentList extends BannerList {

    private String cornrSetId;
    private String recipeNm;

    public String getCornrSetId() {
        return cornrSetId;
    }

    public String getRecipeNm() {
        return recipeNm;
    }

    public void setCornrSetId(String cornrSetId) {
        this.cornrSetId = cornrSetId;
    }

    public void setRecipeNm(String recipeNm) {
        this.recipeNm = recipeNm;
    }

    @Override
    @Nullable
    public String getAttnDivCd() {
        return BannerAttnDefaults.getAttnDivCd(this);
    }

    @Override
    @Nullable
    public String getAttnDivDtlCd() {
        return BannerAttnDefaults.getAttnDivDtlCd(this);
    }

    @Override
    @Nullable
    public String getAttnTgtIdnfNo1() {
        return BannerAttnDefaults.getAttnTgtIdnfNo1(this);
    }

    @Override
    @Nullable
    public String getAttnTgtIdnfNo2() {
        return BannerAttnDefaults.getAttnTgtIdnfNo2(this);
    }

    @Override
    @Nullable
    public String getInfloSiteNo() {
        return BannerAttnDefaults.getInfloSiteNo(this);
    }

    @Override
    public String getNeedAdultCertification() {
        return BannerAttnDefaults.getNeedAdultCertification(this);
    }

    @Override
    public String getReacting(String pTargetName) {
        // Resolved per target name by ReactingDefaults from this entry.
        return ReactingDefaults.getReacting(this, pTargetName);
    }

    @Override
    @Nullable
    public String getUItemIdAndSaleStrNo()
    {
        return BannerAttnDefaults.getUItemIdAndSaleStrNo(this);
    }
}
