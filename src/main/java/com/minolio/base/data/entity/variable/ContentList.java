package com.minolio.base.data.entity.variable;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.BannerList;

import unnamed.ContentAttributes;
import unnamed.ReactingResolver;

/**
 * Banner list entry that adds a corner set id and recipe name. The attention, site, adult and item
 * values are not stored fields; each getter hands this object to ContentAttributes to resolve.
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
        return ContentAttributes.getAttnDivCd(this);
    }

    @Override
    @Nullable
    public String getAttnDivDtlCd() {
        return ContentAttributes.getAttnDivDtlCd(this);
    }

    @Override
    @Nullable
    public String getAttnTgtIdnfNo1() {
        return ContentAttributes.getAttnTgtIdnfNo1(this);
    }

    @Override
    @Nullable
    public String getAttnTgtIdnfNo2() {
        return ContentAttributes.getAttnTgtIdnfNo2(this);
    }

    @Override
    @Nullable
    public String getInfloSiteNo() {
        return ContentAttributes.getInfloSiteNo(this);
    }

    @Override
    public String getNeedAdultCertification() {
        return ContentAttributes.getNeedAdultCertification(this);
    }

    @Override
    public String getReacting(String pTargetName) {
        // Resolved per target name by ReactingResolver from this entry.
        return ReactingResolver.getReacting(this, pTargetName);
    }

    @Override
    @Nullable
    public String getUItemIdAndSaleStrNo()
    {
        return ContentAttributes.getUItemIdAndSaleStrNo(this);
    }
}
