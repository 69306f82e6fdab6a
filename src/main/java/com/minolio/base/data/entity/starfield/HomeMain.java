/*
 * Wraps the single home main image string as a BannerList subtype. The same img field is returned
 * by getImg and, as the image file name, by getImgFileNm. Attention and reacting values are
 * delegated to helper classes.
 */
package com.minolio.base.data.entity.starfield;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.BannerList;

import unnamed.AttnHelper;
import unnamed.ReactingDataHelper;

/**
 * 홈 메인 이미지 Url
 */

public class HomeMain extends BannerList {

    /**
     * Image reference for the home main screen; it is null until setImg is called, and after that
     * it is also what getImgFileNm returns.
     */
    public String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    @Override
    public String getImgFileNm() {
        return img;
    }

    /**
     * Attention and reacting values come from AttnHelper and ReactingDataHelper given this object; nothing is stored for
     * them here.
     */
    @Nullable
    @Override
    public String getAttnDivCd() {
        return AttnHelper.attnDivCd(this);
    }

    @Nullable
    @Override
    public String getAttnDivDtlCd() {
        return AttnHelper.attnDivDtlCd(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo1() {
        return AttnHelper.attnTgtIdnfNo1(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo2() {
        return AttnHelper.attnTgtIdnfNo2(this);
    }

    @Nullable
    @Override
    public String getInfloSiteNo() {
        return AttnHelper.infloSiteNo(this);
    }

    @Override
    public String getNeedAdultCertification() {
        return AttnHelper.needAdultCertification(this);
    }

    /**
     * sourceUrl goes to ReactingDataHelper unchanged, together with this object.
     */
    @Override
    public String getReacting(String sourceUrl) {
        return ReactingDataHelper.getReacting(this, sourceUrl);
    }

    @Nullable
    @Override
    public String getUItemIdAndSaleStrNo() {
        return AttnHelper.uItemIdAndSaleStrNo(this);
    }
}
