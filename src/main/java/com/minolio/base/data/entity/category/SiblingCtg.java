/*
 * Represents one category at the same level as the current one. It carries an id, a name, two
 * separate URL fields, a type code, a menu type, and selected and parent flags. Like PriorCtgInfo,
 * it answers reacting lookups with its id and name and can travel through a Parcel, but only part
 * of its state survives. The three-argument constructor fills linkUrl, while the parcel path fills
 * dispCtgLinkUrl, so which URL getter has a value depends on how the object was created.
 */
package com.minolio.base.data.entity.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.minolio.base.data.entity.base.ReactingData;

import unnamed.ReactingHelper;

public class SiblingCtg extends ReactingData implements Parcelable {

    public String dispCtgId;
    public String dispCtgNm;
    public String dispCtgLinkUrl;
    public String dispCtgTypeCd;   //카테고리 유형 코드
    public String menuType;
    public boolean selected;
    public boolean isParent;   //상위카테고리 여부
    public String linkUrl;     //카테고리 URL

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

    public String getDispCtgLinkUrl() {
        return dispCtgLinkUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getDispCtgTypeCd() {
        return dispCtgTypeCd;
    }

    public String getMenuType() {
        return menuType;
    }

    @Override
    public String getPrimaryReactingTailName() {
        return dispCtgNm;
    }

    public boolean getIsParent() {
        return isParent;
    }

    public boolean getSelected() {
        return selected;
    }

    /**
     * Returns the same field as getSelected, so both names read one flag.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setDispCtgId(String dispCtgId) {
        this.dispCtgId = dispCtgId;
    }

    public void setDispCtgNm(String dispCtgNm) {
        this.dispCtgNm = dispCtgNm;
    }

    public void setDispCtgLinkUrl(String dispCtgUrl) {
        this.dispCtgLinkUrl = dispCtgUrl;
    }

    public void setDispCtgTypeCd(String dispCtgTypeCd) {
        this.dispCtgTypeCd = dispCtgTypeCd;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    public void setIsParent(boolean isParent) {
        this.isParent = isParent;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * isParent is set to false explicitly; the other fields keep Java defaults, meaning null
     * strings and selected false.
     */
    public SiblingCtg() {
        this.isParent = false;
    }

    /**
     * Stores the URL in linkUrl, not dispCtgLinkUrl, and leaves isParent, the type code and the
     * menu type at their defaults.
     */
    public SiblingCtg(String dispCtgId, String dispCtgNm, String linkUrl) {
        this.dispCtgId = dispCtgId;
        this.dispCtgNm = dispCtgNm;
        this.linkUrl = linkUrl;
        this.selected = false;
    }

    /**
     * Parcel
     */
    public static final Creator<SiblingCtg> CREATOR = new Creator<SiblingCtg>() {
        @Override
        public SiblingCtg createFromParcel(Parcel in) {
            return new SiblingCtg(in);
        }

        @Override
        public SiblingCtg[] newArray(int size) {
            return new SiblingCtg[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the id, name, dispCtgLinkUrl and menuType, then selected as the string "true" or
     * "false". linkUrl, dispCtgTypeCd and isParent are not written, so they return as null or
     * false after unparceling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dispCtgId);
        dest.writeString(dispCtgNm);
        dest.writeString(dispCtgLinkUrl);
        dest.writeString(menuType);
        if (selected && selected){
            dest.writeString("true");
        }else{
            dest.writeString("false");
        }
    }

    /**
     * Strings must be read in the write order; a mismatch would shift every later field, including
     * the selected string.
     */
    public SiblingCtg(Parcel in) {
        dispCtgId = in.readString();
        dispCtgNm = in.readString();
        dispCtgLinkUrl = in.readString();
        menuType = in.readString();
        String selectString = in.readString();
        // null or "false" gives false and any other string gives true. A stream written by
        // writeToParcel, for example "true", therefore restores the flag exactly.
        if (selectString == null || selectString.equals("false")) {
            selected = false;
        } else {
            selected = true;
        }
    }

    @Override
    public String getReacting(String key) {
        return ReactingHelper.resolve(this, key);
    }

}
