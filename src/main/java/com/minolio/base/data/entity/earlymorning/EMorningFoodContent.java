/*
 * A BannerList subtype for food content. Its reacting and attention-info getters all pass this
 * object to the static helpers in ReactingDefaults and AttnInfoDefaults and return their results.
 * Its only logic of its own is the primary reacting tail name, built from two title parts.
 */
package com.minolio.base.data.entity.earlymorning;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.BannerList;

import unnamed.AttnInfoDefaults;
import unnamed.ReactingDefaults;

public class EMorningFoodContent extends BannerList {

    @Override
    public String getNeedAdultCertification() {
        return AttnInfoDefaults.getNeedAdultCertification(this);
    }

    @Override
    public String getReacting(String tr) {
        return ReactingDefaults.getReacting(this, tr);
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

    /**
     * Joins the two title parts with one space. Java concatenation turns a null part into the text
     * "null", so "Fresh" and null give "Fresh null".
     */
    @Override
    public String getPrimaryReactingTailName() {
        return getMaiTitleNm1()+" "+getMaiTitleNm2();
    }
}
