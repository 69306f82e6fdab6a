/*
 * Holds fifteen nullable string fields and carries them across Android process or component
 * boundaries as a Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so together the two
 * form one wire format. getId and getPrimaryReactingTailName give the Dcls id and name to the
 * ReactingData base, and getReacting hands field lookups to ReactingUtil along with this instance.
 */
package com.minolio.base.data.entity.specialstore;

import android.os.Parcel;
import android.os.Parcelable;

import com.minolio.base.data.entity.base.ReactingData;

import unnamed.ReactingUtil;

/**
 * Every field is public and also has a getter and setter, so values can change through either
 * route; the Parcel round trip copies whatever the fields hold when writeToParcel runs.
 */
public class CurrentCtg extends ReactingData implements Parcelable {
    public String dispCtgId;
    public String dispCtgNm;
    public String dispCtgLvl;
    public String dispCtgLastLvlYn;
    public String dispCtgLclsId;
    public String dispCtgLclsNm;
    public String dispCtgMclsId;
    public String dispCtgMclsNm;
    public String dispCtgMclsLinkUrl;
    public String dispCtgSclsId;
    public String dispCtgSclsNm;
    public String dispCtgSclsLinkUrl;
    public String dispCtgDclsId;
    public String dispCtgDclsNm;
    public String dispCtgDclsLinkUrl;

    /**
     * Must read exactly the sequence that writeToParcel writes: fifteen readString calls in the
     * same order. If a field is added to only one side, or two lines swap, every later value lands
     * in the wrong field; for example, reading dispCtgLvl before dispCtgNm would put the name into
     * the level field and the level into the name field. Null fields survive the trip because
     * Parcel.readString returns null for a string written as null.
     */
    public CurrentCtg(Parcel in) {
        dispCtgId = in.readString();
        dispCtgNm = in.readString();
        dispCtgLvl = in.readString();
        dispCtgLastLvlYn = in.readString();
        dispCtgLclsId = in.readString();
        dispCtgLclsNm = in.readString();
        dispCtgMclsId = in.readString();
        dispCtgMclsNm = in.readString();
        dispCtgMclsLinkUrl = in.readString();
        dispCtgSclsId = in.readString();
        dispCtgSclsNm = in.readString();
        dispCtgSclsLinkUrl = in.readString();
        dispCtgDclsId = in.readString();
        dispCtgDclsNm = in.readString();
        dispCtgDclsLinkUrl = in.readString();
    }

    /**
     * Android looks up this public static CREATOR by name when it unmarshals a CurrentCtg;
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates a
     * null-filled array of the requested size.
     */
    public static final Creator<CurrentCtg> CREATOR = new Creator<CurrentCtg>() {
        @Override
        public CurrentCtg createFromParcel(Parcel in) {
            return new CurrentCtg(in);
        }

        @Override
        public CurrentCtg[] newArray(int size) {
            return new CurrentCtg[size];
        }
    };

    public String getDispCtgDclsId() {
        return dispCtgDclsId;
    }

    public String getDispCtgDclsLinkUrl() {
        return dispCtgDclsLinkUrl;
    }

    public String getDispCtgDclsNm() {
        return dispCtgDclsNm;
    }

    public String getDispCtgId() {
        return dispCtgId;
    }

    public String getDispCtgLastLvlYn() {
        return dispCtgLastLvlYn;
    }

    public String getDispCtgLclsId() {
        return dispCtgLclsId;
    }

    public String getDispCtgLclsNm() {
        return dispCtgLclsNm;
    }

    public String getDispCtgLvl() {
        return dispCtgLvl;
    }

    public String getDispCtgMclsId() {
        return dispCtgMclsId;
    }

    public String getDispCtgMclsLinkUrl() {
        return dispCtgMclsLinkUrl;
    }

    public String getDispCtgMclsNm() {
        return dispCtgMclsNm;
    }

    public String getDispCtgNm() {
        return dispCtgNm;
    }

    public String getDispCtgSclsId() {
        return dispCtgSclsId;
    }

    public String getDispCtgSclsLinkUrl() {
        return dispCtgSclsLinkUrl;
    }

    public String getDispCtgSclsNm() {
        return dispCtgSclsNm;
    }

    /**
     * Reports the Dcls id, not dispCtgId, as this object's identity to the ReactingData base; it
     * is null whenever dispCtgDclsId was never set or arrived as null.
     */
    @Override
    public String getId() {
        return dispCtgDclsId;
    }

    /**
     * Likewise uses the Dcls name rather than dispCtgNm.
     */
    @Override
    public String getPrimaryReactingTailName() {
        return dispCtgDclsNm;
    }

    public void setDispCtgDclsId(String dispCtgDclsId) {
        this.dispCtgDclsId = dispCtgDclsId;
    }

    public void setDispCtgDclsLinkUrl(String dispCtgDclsLinkUrl) {
        this.dispCtgDclsLinkUrl = dispCtgDclsLinkUrl;
    }

    public void setDispCtgDclsNm(String dispCtgDclsNm) {
        this.dispCtgDclsNm = dispCtgDclsNm;
    }

    public void setDispCtgId(String dispCtgId) {
        this.dispCtgId = dispCtgId;
    }

    public void setDispCtgLastLvlYn(String dispCtgLastLvlYn) {
        this.dispCtgLastLvlYn = dispCtgLastLvlYn;
    }

    public void setDispCtgLclsId(String dispCtgLclsId) {
        this.dispCtgLclsId = dispCtgLclsId;
    }

    public void setDispCtgLclsNm(String dispCtgLclsNm) {
        this.dispCtgLclsNm = dispCtgLclsNm;
    }

    public void setDispCtgLvl(String dispCtgLvl) {
        this.dispCtgLvl = dispCtgLvl;
    }

    public void setDispCtgMclsId(String dispCtgMclsId) {
        this.dispCtgMclsId = dispCtgMclsId;
    }

    public void setDispCtgMclsLinkUrl(String dispCtgMclsLinkUrl) {
        this.dispCtgMclsLinkUrl = dispCtgMclsLinkUrl;
    }

    public void setDispCtgMclsNm(String dispCtgMclsNm) {
        this.dispCtgMclsNm = dispCtgMclsNm;
    }

    public void setDispCtgNm(String dispCtgNm) {
        this.dispCtgNm = dispCtgNm;
    }

    public void setDispCtgSclsId(String dispCtgSclsId) {
        this.dispCtgSclsId = dispCtgSclsId;
    }

    public void setDispCtgSclsLinkUrl(String dispCtgSclsLinkUrl) {
        this.dispCtgSclsLinkUrl = dispCtgSclsLinkUrl;
    }

    public void setDispCtgSclsNm(String dispCtgSclsNm) {
        this.dispCtgSclsNm = dispCtgSclsNm;
    }

    /**
     * Passes this instance and the requested field name to ReactingUtil.reacting and returns that
     * result unchanged.
     */
    @Override
    public String getReacting(String fieldName) {
        return ReactingUtil.reacting(this, fieldName);
    }

    /**
     * Zero signals that the parcel holds no file descriptors, which fits because only strings are
     * written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order below is the format the Parcel constructor reads, so keep both in step; flags is
     * ignored because plain strings need no special write handling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dispCtgId);
        dest.writeString(dispCtgNm);
        dest.writeString(dispCtgLvl);
        dest.writeString(dispCtgLastLvlYn);
        dest.writeString(dispCtgLclsId);
        dest.writeString(dispCtgLclsNm);
        dest.writeString(dispCtgMclsId);
        dest.writeString(dispCtgMclsNm);
        dest.writeString(dispCtgMclsLinkUrl);
        dest.writeString(dispCtgSclsId);
        dest.writeString(dispCtgSclsNm);
        dest.writeString(dispCtgSclsLinkUrl);
        dest.writeString(dispCtgDclsId);
        dest.writeString(dispCtgDclsNm);
        dest.writeString(dispCtgDclsLinkUrl);
    }
}
