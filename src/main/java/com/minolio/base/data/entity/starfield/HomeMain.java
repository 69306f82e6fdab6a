package com.minolio.base.data.entity.starfield;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.BannerList;

import unnamed.e94;
import unnamed.ReactingDataHelper;

/**
 * 홈 메인 이미지 Url
 */

public class HomeMain extends BannerList {

    public String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * img is the only field, and this returns it, so clearing img removes the banner image.
     */
    @Override
    public String getImgFileNm() {
        return img;
    }

    /**
     * Attention and reacting values come from e94 and ReactingDataHelper given this object; nothing is stored for
     * them here.
     */
    @Nullable
    @Override
    public String getAttnDivCd() {
        return e94.a(this);
    }

    @Nullable
    @Override
    public String getAttnDivDtlCd() {
        return e94.b(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo1() {
        return e94.c(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo2() {
        return e94.d(this);
    }

    @Nullable
    @Override
    public String getInfloSiteNo() {
        return e94.e(this);
    }

    @Override
    public String getNeedAdultCertification() {
        return e94.g(this);
    }

    @Override
    public String getReacting(String sourceUrl) {
        return ReactingDataHelper.getReacting(this, sourceUrl);
    }

    @Nullable
    @Override
    public String getUItemIdAndSaleStrNo() {
        return e94.h(this);
    }
}
