package com.minolio.base.data.entity.siv;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.BannerList;

import unnamed.AttnDataDefaults;
import unnamed.ReactingDataDefaults;

/**
 * 브랜드관 데이터 모델
 */
public class Brand extends BannerList {

    private String dispYn; // 전시여부 (Y/N)

    public String getBrandId() {
        return brandId;
    }

    public String getBrandNm() {
        // Only the &amp; entity is decoded, so "A&amp;B" becomes "A&B" while &lt; stays as it is.
        // replaceAll reads its pattern as a regex, but this pattern has no special characters. A
        // null name is returned as null.
        return brandNm != null ? brandNm.replaceAll("&amp;", "&") : brandNm;
    }

    public String getDispYn() {
        return dispYn;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrandNm(String brandNm) {
        this.brandNm = brandNm;
    }

    public void setDispYn(String dispYn) {
        this.dispYn = dispYn;
    }

    /**
     * These overrides pass this object to the shared defaults, so what they return depends on the
     * runtime type and field values.
     */
    @Override
    @Nullable
    public String getAttnDivCd() {
        return AttnDataDefaults.getAttnDivCd(this);
    }

    @Override
    @Nullable
    public String getAttnDivDtlCd() {
        return AttnDataDefaults.getAttnDivDtlCd(this);
    }

    @Override
    @Nullable
    public String getAttnTgtIdnfNo1() {
        return AttnDataDefaults.getAttnTgtIdnfNo1(this);
    }

    @Override
    @Nullable
    public String getAttnTgtIdnfNo2() {
        return AttnDataDefaults.getAttnTgtIdnfNo2(this);
    }

    @Override
    @Nullable
    public String getInfloSiteNo() {
        return AttnDataDefaults.getInfloSiteNo(this);
    }

    @Override
    public String getNeedAdultCertification() {
        return AttnDataDefaults.getNeedAdultCertification(this);
    }

    @Override
    public String getReacting(String s) {
        return ReactingDataDefaults.getReacting(this, s);
    }

    @Override
    @Nullable
    public String getUItemIdAndSaleStrNo() {
        return AttnDataDefaults.getUItemIdAndSaleStrNo(this);
    }
}
