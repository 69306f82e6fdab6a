/*
 * Represents one offline shop in search results, holding shop, floor, contact, image, map and link
 * strings plus last-item and expanded flags. It fills the SearchResultCard contract from its own
 * fields and returns null for all four title and subtitle names. It is Parcelable: writeToParcel
 * writes thirteen strings and then two Y/N flags, and the Parcel constructor must read them back
 * in exactly the same order.
 */
package com.minolio.base.data.entity.starfield;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.minolio.base.data.entity.base.ReactingData;

import unnamed.ReactingDataHelper;
import unnamed.SearchResultCard;

/**
 * 검색 스타필드 리스트 entity
 */

public class SearchStarfield extends ReactingData implements Parcelable, SearchResultCard {

    public String offlineStrNm;
    public String offlineFloNm;
    public String offlineShopId;
    public String offlineShopNm;
    public String offlineShopDesc;
    public String offlineShopTelNo;
    public String imgUrl;
    public String brnlgImgUrl;
    public String sfSpclShopUrl;
    public String pstMapUseYn;
    public String pstMapUrl;
    public String shopOprTime;
    public String shopItemUrl;

    /**
     * isLast and isExpanded pass through a Parcel as the strings Y and N rather than as booleans.
     */
    public boolean isLast;
    public boolean isExpanded;

    /**
     * Constructor for use where no Parcel is involved; every field starts as null or false.
     */
    public SearchStarfield() {
        super();
    }

    @Override
    public String getSubtitlNm1() {
        return null;
    }

    @Override
    public String getSubtitlNm2() {
        return null;
    }

    @Override
    public String getMaiTitleNm1() {
        return null;
    }

    @Override
    public String getMaiTitleNm2() {
        return null;
    }

    @Override
    public String getReacting(String sourceUrl) {
        return ReactingDataHelper.getReacting(this, sourceUrl);
    }

    @Override
    public String getLinkUrl() {
        return shopItemUrl;
    }

    /**
     * Prefers the inherited tail name when it is non-empty and otherwise falls back to
     * offlineShopNm. For example, an empty inherited name with offlineShopNm set yields the shop
     * name.
     */
    @Override
    public String getPrimaryReactingTailName() {
        if(!TextUtils.isEmpty(super.getPrimaryReactingTailName())) {
            return super.getPrimaryReactingTailName();
        }
        return offlineShopNm;
    }

    @Override
    public String getItemImgUrl() {
        return imgUrl;
    }

    @Override
    public String getTrackingInfoData() {
        // The shop id is the value reported as tracking data.
        return offlineShopId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the parcel format. Adding or reordering a field needs the same
     * change in the Parcel constructor, or every later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(offlineStrNm);
        parcel.writeString(offlineFloNm);
        parcel.writeString(offlineShopId);
        parcel.writeString(offlineShopNm);
        parcel.writeString(offlineShopDesc);
        parcel.writeString(offlineShopTelNo);
        parcel.writeString(imgUrl);
        parcel.writeString(brnlgImgUrl);
        parcel.writeString(sfSpclShopUrl);
        parcel.writeString(pstMapUseYn);
        parcel.writeString(pstMapUrl);
        parcel.writeString(shopOprTime);
        parcel.writeString(shopItemUrl);
        parcel.writeString(isLast ? "Y" : "N");
        parcel.writeString(isExpanded ? "Y" : "N");
    }


    public static final Parcelable.Creator<SearchStarfield> CREATOR = new Parcelable.Creator<SearchStarfield>() {

        @Override
        public SearchStarfield createFromParcel(Parcel parcel) {
            return new SearchStarfield(parcel);
        }

        @Override
        public SearchStarfield[] newArray(int size) {
            return new SearchStarfield[size];
        }
    };

    public SearchStarfield(Parcel parcel) {
        offlineStrNm = parcel.readString();
        offlineFloNm = parcel.readString();
        offlineShopId = parcel.readString();
        offlineShopNm = parcel.readString();
        offlineShopDesc = parcel.readString();
        offlineShopTelNo = parcel.readString();
        imgUrl = parcel.readString();
        brnlgImgUrl = parcel.readString();
        sfSpclShopUrl = parcel.readString();
        pstMapUseYn = parcel.readString();
        pstMapUrl = parcel.readString();
        shopOprTime = parcel.readString();
        shopItemUrl = parcel.readString();

        String s = parcel.readString();
        // Only the exact string Y gives true; N, null or any other value gives false.
        isLast = !TextUtils.isEmpty(s) && s.equals("Y");
        s = parcel.readString();
        isExpanded = !TextUtils.isEmpty(s) && s.equals("Y");
    }
}
