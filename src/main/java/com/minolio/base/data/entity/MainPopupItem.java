/*
 * A BannerList subtype for one main popup, adding a popup type, a last-modified timestamp, a
 * stored key and an AdvertiseItem. Each attention, site, adult-certification, item and reacting
 * accessor is overridden to pass this object to BannerAttrs or ReactingUtil. getUniqkey derives a
 * key from the image file name and falls back to modDts. Parcel support writes the superclass data
 * first and then uniqkey and modDts, and the Parcel constructor reads them back in that same
 * order.
 */
package com.minolio.base.data.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talmetec.advert.data.entity.AdvertiseItem;

import java.util.List;

import unnamed.BannerAttrs;
import unnamed.ReactingUtil;

/**
 * 메인 팝업속성저장
 */

public class MainPopupItem extends BannerList {

    /**
     * Not written to the Parcel, so a popup rebuilt from a Parcel has a null type until setType is
     * called; adItem is likewise not parcelled here.
     */
    private POPUP_TYPE type;

    public String modDts;   // 최종수정일시
    public String uniqkey;

    public AdvertiseItem adItem;

    public AdvertiseItem getAdItem() {
        return adItem;
    }

    public String getModDts() {
        return modDts;
    }

    public POPUP_TYPE getType() {
        return type;
    }

    /**
     * 이미지 파일명(없으면 modDts)의 마지막 경로 조각을 키로 사용
     */
    public String getUniqkey() {
        // Returns the last path segment of imgFileNm; for example, "/popup/img/a1.png" gives
        // "a1.png". When imgFileNm is empty, modDts is first copied into imgFileNm, so this call
        // changes the object's image name. The uniqkey field is not read here.
        try {
            if (TextUtils.isEmpty(imgFileNm)) {

                imgFileNm = modDts;
            }
            List<String> segments = Uri.parse(imgFileNm).getPathSegments();
            // A string with no path segments yields an empty key rather than an index error.
            if (segments == null || segments.size() == 0) {
                return "";
            }
            return segments.get(segments.size() - 1);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public void setAdItem(AdvertiseItem adItem) {
        this.adItem = adItem;
    }

    public void setModDts(String modDts) {
        this.modDts = modDts;
    }

    public void setType(POPUP_TYPE type) {
        this.type = type;
    }

    public void setUniqkey(String uniqKey) {
        this.uniqkey = uniqKey;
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

    public enum POPUP_TYPE {

        // 긴급공지
        EMER,
        // 메인 공지
        MAIN,
        PUSH,
        SERVICE,
        VVIP,
        EMORNING,
        TRIP,
        TARGET,

        TEMPLATE,

    }

    //*****************************************************************
    // region Parcel 구현부
    //*****************************************************************

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass must write first, followed by the two strings in this order, because
        // MainPopupItem(Parcel) reads in exactly this sequence. Reordering either side shifts
        // every later value.
        super.writeToParcel(dest, flags);
        dest.writeString(this.uniqkey);
        dest.writeString(this.modDts);
    }

    public MainPopupItem() {
    }

    public MainPopupItem(Parcel in) {
        super(in);
        this.uniqkey = in.readString();
        this.modDts = in.readString();
    }

    /**
     * Lets Android rebuild MainPopupItem objects and arrays from a Parcel through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<MainPopupItem> CREATOR = new Parcelable.Creator<MainPopupItem>() {
        @Override
        public MainPopupItem createFromParcel(Parcel source) {
            return new MainPopupItem(source);
        }

        @Override
        public MainPopupItem[] newArray(int size) {
            return new MainPopupItem[size];
        }
    };
    //*****************************************************************
    // endregion Parcel 구현부
    //*****************************************************************

}
