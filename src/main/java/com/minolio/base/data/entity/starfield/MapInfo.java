/*
 * Holds a store map's image, link, address and directions text as a BannerList subtype. The map
 * image also serves as the image file name through getImgFileNm, so setMapImg changes the result
 * of both getters. All of the attention getters and the reacting getter delegate to helper
 * classes.
 */
package com.minolio.base.data.entity.starfield;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.BannerList;

import unnamed.AttnHelper;
import unnamed.ReactingDataHelper;

/**
 * 맵 정보
 */

public class MapInfo extends BannerList {

    public String mapImg;
    /**
     * maplink is exposed only through its own getter; this class does not use it as the linked URL
     * or as the file name.
     */
    public String maplink;
    public String addr;
    /**
     * Address and directions are free text, stored exactly as they are set.
     */
    public String directions;

    public String getAddr() {
        return addr;
    }

    public String getDirections() {
        return directions;
    }

    /**
     * Returns mapImg, the same value that getMapImg returns.
     */
    @Override
    public String getImgFileNm() {
        return mapImg;
    }

    public String getMapImg() {
        return mapImg;
    }

    public String getMaplink() {
        return maplink;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setDirections(String directions) {
        this.directions = directions;
    }

    public void setMapImg(String mapImg) {
        this.mapImg = mapImg;
    }

    public void setMaplink(String maplink) {
        this.maplink = maplink;
    }

    /**
     * Attention and reacting values are obtained from AttnHelper and ReactingDataHelper with this object rather than
     * stored fields.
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
