/*
 * Describes the parent category shown above a category: id, name, link URL and a selected flag.
 * For reacting lookups, getId yields the category id and the primary tail name yields the category
 * name. The class can also be passed through an Android Parcel, but only the id and name survive
 * that trip.
 */
package com.minolio.base.data.entity.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.minolio.base.data.entity.base.ReactingData;

import unnamed.ReactingHelper;

public class PriorCtgInfo extends ReactingData implements Parcelable {

    public String dispCtgId;
    public String dispCtgNm;
    public String linkUrl;
    public boolean selected;

    public String getDispCtgId() {
        return dispCtgId;
    }

    public String getDispCtgNm() {
        return dispCtgNm;
    }

    @Override
    public String getId() {
        return dispCtgId;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    @Override
    public String getPrimaryReactingTailName() {
        return dispCtgNm;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setDispCtgId(String dispCtgId) {
        this.dispCtgId = dispCtgId;
    }

    public void setDispCtgNm(String dispCtgNm) {
        this.dispCtgNm = dispCtgNm;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public PriorCtgInfo() {
    }

    /**
     * Parcel
     */
    public static final Creator<PriorCtgInfo> CREATOR = new Creator<PriorCtgInfo>() {
        @Override
        public PriorCtgInfo createFromParcel(Parcel in) {
            return new PriorCtgInfo(in);
        }

        @Override
        public PriorCtgInfo[] newArray(int size) {
            return new PriorCtgInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the id and then the name are written. linkUrl and selected are not parceled, so a copy
     * rebuilt through CREATOR has linkUrl null and selected false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dispCtgId);
        dest.writeString(dispCtgNm);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; swapping either side would swap id and name.
     */
    public PriorCtgInfo(Parcel in) {
        dispCtgId = in.readString();
        dispCtgNm = in.readString();
    }

    /**
     * Key resolution is delegated to ReactingHelper, which is given this instance.
     */
    @Override
    public String getReacting(String key) {
        return ReactingHelper.resolve(this, key);
    }

}
