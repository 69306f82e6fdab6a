/*
 * A MainPopupItem subtype that can only be built from a Parcel, since its single constructor takes
 * a Parcel and hands it to MainPopupItem's reader. It repeats its parent's forwarding to
 * BannerAttrs and ReactingUtil, passing itself as the argument.
 */
package com.minolio.base.data.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;

import androidx.annotation.Nullable;

import unnamed.BannerAttrs;
import unnamed.ReactingUtil;

/**
 * 서비스 팝업 데이터 처리를 위한 팝업 클래스
 */

@SuppressLint("ParcelCreator")
public class ServicePopup extends MainPopupItem {

    /**
     * This class declares no CREATOR of its own, which the ParcelCreator lint suppression on the
     * class allows. Fields are read exactly as MainPopupItem(Parcel) reads them, so the same order
     * applies.
     */
    public ServicePopup(Parcel in) {
        super(in);
    }

    @Nullable
    @Override
    public String getAttnDivCd() {
        return BannerAttrs.attnDivCd(this);
    }

    @Nullable
    @Override
    public String getAttnDivDtlCd() {
        return BannerAttrs.attnDivDtlCd(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo1() {
        return BannerAttrs.attnTgtIdnfNo1(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo2() {
        return BannerAttrs.attnTgtIdnfNo2(this);
    }

    @Nullable
    @Override
    public String getInfloSiteNo() {
        return BannerAttrs.infloSiteNo(this);
    }

    @Override
    public String getNeedAdultCertification() {
        return BannerAttrs.needAdultCertification(this);
    }

    @Override
    public String getReacting(String reactingScript) {
        return ReactingUtil.reacting(this, reactingScript);
    }

    @Nullable
    @Override
    public String getUItemIdAndSaleStrNo() {
        return BannerAttrs.uItemIdAndSaleStrNo(this);
    }
}
