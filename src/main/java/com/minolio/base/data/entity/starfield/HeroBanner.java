/*
 * Carries one hero banner of a store as a BannerList subtype: its ids and name, PC and mobile
 * image URLs, link data, store id and margins, plus display state that the caller fills in.
 * getImgFileNm picks one of the two PC URLs from the background-image flag, so set that flag
 * before the file name is read. getLnkdUrl and getPrimaryReactingTailName supply the link and the
 * banner name to the BannerList contract. The attention getters and the reacting getter delegate
 * to helper classes.
 */
package com.minolio.base.data.entity.starfield;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.BannerList;

import unnamed.AttnHelper;
import unnamed.ReactingDataHelper;

/**
 * 히어로배너 entity
 */

public class HeroBanner extends BannerList {

    // 스타필드 배너 아이디
    public String sfBanrId;
    // 스타필드배너 명
    public String sfBanrNm;
    // PC 이미지 Url
    public String pcImgUrl;
    // PC 텍스트 이미지 Url
    public String pcTextImgUrl;
    // Mobile 이미지 Url
    public String mobilImgUrl;
    // Mobile 텍스트 이미지 Url
    public String mobilTextImgUrl;
    // 스타필드 배너 링크유형 코드
    public String sfBanrLinkTypeCd;
    // 스타필드 배너 링크 아이디
    public String sfBanrLinkId;
    // 스타필드 배너 링크
    public String sfBanrLink;
    // 오프라인 매장 아이디
    public String offlineStrId;
    // X 축(가로) 여백
    public String xMargin;
    // Y 축(세로) 여백
    public String yMargin;

    /**
     * Position of this banner in its list, as set by the caller through setBannerPos; it stays 0
     * until then.
     */
    public int bannerPos;

    /**
     * True when this banner is the final one in its list; it defaults to false and is set through
     * setLastBanner.
     */
    public boolean isLastBanner;

    /**
     * Selects which PC URL getImgFileNm reports: true gives pcImgUrl, and false, the default,
     * gives pcTextImgUrl.
     */
    public boolean isBackgroudImage;

    public int getBannerPos() {
        return bannerPos;
    }

    public String getMobilImgUrl() {
        return mobilImgUrl;
    }

    public String getMobilTextImgUrl() {
        return mobilTextImgUrl;
    }

    public String getOfflineStrId() {
        return offlineStrId;
    }

    public String getPcImgUrl() {
        return pcImgUrl;
    }

    public String getPcTextImgUrl() {
        return pcTextImgUrl;
    }

    public String getSfBanrId() {
        return sfBanrId;
    }

    public String getSfBanrLink() {
        return sfBanrLink;
    }

    public String getSfBanrLinkId() {
        return sfBanrLinkId;
    }

    public String getSfBanrLinkTypeCd() {
        return sfBanrLinkTypeCd;
    }

    public String getxMargin() {
        return xMargin;
    }

    public String getyMargin() {
        return yMargin;
    }

    public boolean isLastBanner() {
        return isLastBanner;
    }

    /**
     * Acts as the setter for isBackgroudImage: it assigns the flag and returns nothing, so it
     * cannot be used to read the flag.
     */
    public void isBackgroudImage(boolean isBackgroudImage) {
        this.isBackgroudImage = isBackgroudImage;
    }

    public void setBannerPos(int bannerPos) {
        this.bannerPos = bannerPos;
    }

    public void setMobilImgUrl(String mobilImgUrl) {
        this.mobilImgUrl = mobilImgUrl;
    }

    public void setMobilTextImgUrl(String mobilTextImgUrl) {
        this.mobilTextImgUrl = mobilTextImgUrl;
    }

    public void setOfflineStrId(String offlineStrId) {
        this.offlineStrId = offlineStrId;
    }

    public void setPcImgUrl(String pcImgUrl) {
        this.pcImgUrl = pcImgUrl;
    }

    public void setPcTextImgUrl(String pcTextImgUrl) {
        this.pcTextImgUrl = pcTextImgUrl;
    }

    public void setSfBanrId(String sfBanrId) {
        this.sfBanrId = sfBanrId;
    }

    public void setSfBanrLink(String sfBanrLink) {
        this.sfBanrLink = sfBanrLink;
    }

    public void setSfBanrLinkId(String sfBanrLinkId) {
        this.sfBanrLinkId = sfBanrLinkId;
    }

    public void setSfBanrLinkTypeCd(String sfBanrLinkTypeCd) {
        this.sfBanrLinkTypeCd = sfBanrLinkTypeCd;
    }

    public void setxMargin(String xMargin) {
        this.xMargin = xMargin;
    }

    public void setyMargin(String yMargin) {
        this.yMargin = yMargin;
    }

    public void setLastBanner(boolean lastBanner) {
        isLastBanner = lastBanner;
    }

    public String getSfBanrNm() {
        return sfBanrNm;
    }

    public void setSfBanrNm(String sfBanrNm) {
        this.sfBanrNm = sfBanrNm;
    }

    /**
     * The linked URL reported to BannerList callers is sfBanrLink; sfBanrLinkId and
     * sfBanrLinkTypeCd are not consulted here.
     */
    @Override
    public String getLnkdUrl() {
        return sfBanrLink;
    }

    /**
     * Example: with isBackgroudImage true the result is pcImgUrl, and after
     * isBackgroudImage(false) the same object returns pcTextImgUrl. The mobile URLs are never
     * chosen here.
     */
    @Override
    public String getImgFileNm() {
        if (isBackgroudImage) {
            return pcImgUrl;
        } else {
            return pcTextImgUrl;
        }
    }

    /**
     * The banner name sfBanrNm serves as the primary reacting tail name, and a null name is
     * returned as null.
     */
    @Override
    public String getPrimaryReactingTailName() {
        return sfBanrNm;
    }

    /**
     * Attention and reacting values are obtained from AttnHelper and ReactingDataHelper with this object, not from the
     * fields above.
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
     * This object and sourceUrl go to ReactingDataHelper unchanged, in the same way as in the
     * other banner entities of this package.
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
