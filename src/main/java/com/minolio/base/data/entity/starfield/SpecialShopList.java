/*
 * Describes one special-shop entry as a BannerList subtype, with shopping magazine codes, id,
 * name, content group, store name, an added image file name, replacement text and a link. Unlike
 * the other banner entities in this package, it does not override getImgFileNm or getLnkdUrl, so
 * those values are whatever BannerList supplies and do not come from addImgFileNm1 or link. The
 * attention getters and the reacting getter delegate to helper classes.
 */
package com.minolio.base.data.entity.starfield;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.BannerList;

import unnamed.AttnHelper;
import unnamed.ReactingDataHelper;

/**
 * 특별 매장 리스트
 */

public class SpecialShopList extends BannerList {

    /**
     * The shpgMgz code, id and name fields are stored as plain strings, with no checks.
     */
    public String shpgMgzDispDtlCd;
    public String shpgMgzGrpCd;
    public String shpgMgzId;
    public String shpgMgzNm;
    public String shpgMgzContentGrpNm;
    public String offlineStrNm;
    /**
     * addImgFileNm1 and addBanrRplcTextNm1 are reachable only through their own accessors in this
     * class.
     */
    public String addImgFileNm1;
    public String addBanrRplcTextNm1;
    /**
     * The link is kept only in this field; getLnkdUrl is not overridden to return it, so a caller
     * that needs the link must use getLink.
     */
    public String link;

    public String getAddBanrRplcTextNm1() {
        return addBanrRplcTextNm1;
    }

    public String getAddImgFileNm1() {
        return addImgFileNm1;
    }

    public String getLink() {
        return link;
    }

    public String getOfflineStrNm() {
        return offlineStrNm;
    }

    public String getShpgMgzContentGrpNm() {
        return shpgMgzContentGrpNm;
    }

    public String getShpgMgzDispDtlCd() {
        return shpgMgzDispDtlCd;
    }

    public String getShpgMgzGrpCd() {
        return shpgMgzGrpCd;
    }

    public String getShpgMgzId() {
        return shpgMgzId;
    }

    public String getShpgMgzNm() {
        return shpgMgzNm;
    }

    public void setAddBanrRplcTextNm1(String addBanrRplcTextNm1) {
        this.addBanrRplcTextNm1 = addBanrRplcTextNm1;
    }

    public void setAddImgFileNm1(String addImgFileNm1) {
        this.addImgFileNm1 = addImgFileNm1;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setOfflineStrNm(String offlineStrNm) {
        this.offlineStrNm = offlineStrNm;
    }

    public void setShpgMgzContentGrpNm(String shpgMgzContentGrpNm) {
        this.shpgMgzContentGrpNm = shpgMgzContentGrpNm;
    }

    public void setShpgMgzDispDtlCd(String shpgMgzDispDtlCd) {
        this.shpgMgzDispDtlCd = shpgMgzDispDtlCd;
    }

    public void setShpgMgzGrpCd(String shpgMgzGrpCd) {
        this.shpgMgzGrpCd = shpgMgzGrpCd;
    }

    public void setShpgMgzId(String shpgMgzId) {
        this.shpgMgzId = shpgMgzId;
    }

    public void setShpgMgzNm(String shpgMgzNm) {
        this.shpgMgzNm = shpgMgzNm;
    }

    /**
     * Attention and reacting values are obtained from AttnHelper and ReactingDataHelper given this object. None of the
     * fields above is read directly here.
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
     * sourceUrl and this entry go to ReactingDataHelper unchanged, and this class does not alter
     * the result.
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
