/*
 * A BannerList whose image path is built from its type field rather than stored. The attention and
 * adult-certification getters each pass this instance to BannerAttnHelper, and getReacting passes
 * it to ReactingUtil.
 */
package com.minolio.base.data.entity.specialstore;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.BannerList;

import unnamed.AppDataStore;
import unnamed.BannerAttnHelper;
import unnamed.ReactingUtil;

public class SnsBanrList extends BannerList {

    public String type;

    /**
     * Joins the CDN domain from AppDataStore's common menu, the fixed segment comm/sns/, and type
     * plus .png; for type "x" the result is domain + "comm/sns/x.png". No separator is inserted
     * after the domain, and a null type yields "null.png" through string concatenation.
     */
    @Override
    public String getImgFileNm() {
        String appCdnDomain = AppDataStore.getCommonMenu().getAppCdnDomain();
        String snsDir =  appCdnDomain + "comm/sns/";
        String typeImgFile = type + ".png";
        return snsDir + typeImgFile;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    @Nullable
    @Override
    public String getAttnDivCd() {
        return BannerAttnHelper.attnDivCd(this);
    }

    @Nullable
    @Override
    public String getAttnDivDtlCd() {
        return BannerAttnHelper.attnDivDtlCd(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo1() {
        return BannerAttnHelper.attnTgtIdnfNo1(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo2() {
        return BannerAttnHelper.attnTgtIdnfNo2(this);
    }

    @Nullable
    @Override
    public String getInfloSiteNo() {
        return BannerAttnHelper.infloSiteNo(this);
    }

    @Override
    public String getNeedAdultCertification() {
        return BannerAttnHelper.needAdultCertification(this);
    }

    @Override
    public String getReacting(String fieldName) {
        return ReactingUtil.reacting(this, fieldName);
    }

    @Nullable
    @Override
    public String getUItemIdAndSaleStrNo() {
        return BannerAttnHelper.uItemIdAndSaleStrNo(this);
    }

}
