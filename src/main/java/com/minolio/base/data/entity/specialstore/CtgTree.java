/*
 * Models a tree of nodes. Each node holds six string fields and an optional list of child CtgTree
 * nodes in subDispCtgList. Nodes serve as TabItem and ReactingData entries keyed by dispCtgId and
 * named by dispCtgNm, and reacting key lookups go to ReactingHelper.resolve. writeToParcel and the
 * Parcel constructor, reached through CREATOR, move a whole subtree at once, and each level is
 * read back in the order it was written.
 */
package com.minolio.base.data.entity.specialstore;

import android.os.Parcel;
import android.os.Parcelable;

import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.ReactingHelper;
import unnamed.TabItem;

public class CtgTree extends ReactingData implements Parcelable, TabItem {
    public String dispCtgId;
    public String dispCtgNm;
    public String dispCtgLinkUrl;
    public String dispCtgImgUrl;
    public String dispCtgTypeCd;
    public String menuType;

    public ArrayList<CtgTree> subDispCtgList;

    public String getDispCtgId() {
        return dispCtgId;
    }

    @Override
    public String getId() {
        return dispCtgId;
    }

    public String getDispCtgNm() {
        return dispCtgNm;
    }

    public String getDispCtgLinkUrl() {
        return dispCtgLinkUrl;
    }

    public ArrayList<CtgTree> getSubDispCtgList() {
        return subDispCtgList;
    }

    public String getMenuType() {
        return menuType;
    }

    public String getDispCtgImgUrl() {
        return dispCtgImgUrl;
    }

    public String getDispCtgTypeCd() {
        return dispCtgTypeCd;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    public void setDispCtgId(String dispCtgId) {
        this.dispCtgId = dispCtgId;
    }

    public void setDispCtgNm(String dispCtgNm) {
        this.dispCtgNm = dispCtgNm;
    }

    public void setDispCtgLinkUrl(String dispCtgLinkUrl) {
        this.dispCtgLinkUrl = dispCtgLinkUrl;
    }

    public void setSubDispCtgList(ArrayList<CtgTree> subDispCtgList) {
        this.subDispCtgList = subDispCtgList;
    }

    public void setDispCtgImgUrl(String dispCtgImgUrl) {
        this.dispCtgImgUrl = dispCtgImgUrl;
    }

    public void setDispCtgTypeCd(String dispCtgTypeCd) {
        this.dispCtgTypeCd = dispCtgTypeCd;
    }

    @Override
    public String getTabItemId() {
        return dispCtgId;
    }

    @Override
    public String getTabItemNm() {
        return dispCtgNm;
    }

    @Override
    public String getPrimaryReactingTailName() {
        return dispCtgNm;
    }

    /* Parcelable Implement */

    public CtgTree() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dispCtgId);
        dest.writeString(dispCtgNm);
        // Unlike BestItemData, a null dispCtgLinkUrl is written as null, so every string field
        // keeps null across a round trip.
        dest.writeString(dispCtgLinkUrl);
        dest.writeString(dispCtgImgUrl);
        dest.writeString(dispCtgTypeCd);
        dest.writeString(menuType);
        // The marker byte tells a null child list from an empty one. writeList writes each child
        // with writeValue, which for a Parcelable records its class and calls its writeToParcel.
        // The whole subtree is therefore written recursively, with one nested call per level.
        if (subDispCtgList == null) dest.writeByte((byte)0);
        else{
            dest.writeByte((byte)1);
            dest.writeList(subDispCtgList);
        }
    }

    public static final Parcelable.Creator<CtgTree> CREATOR = new Parcelable.Creator<CtgTree>() {
        @Override
        public CtgTree createFromParcel(Parcel source) {
            return new CtgTree(source);
        }

        @Override
        public CtgTree[] newArray(int size) {
            return new CtgTree[size];
        }
    };

    /**
     * Has to read in the same order writeToParcel wrote. A field added on one side only misaligns
     * every later read, including the children below.
     */
    public CtgTree(Parcel in){
        dispCtgId = in.readString();
        dispCtgNm = in.readString();
        dispCtgLinkUrl = in.readString();
        dispCtgImgUrl = in.readString();
        dispCtgTypeCd = in.readString();
        menuType = in.readString();
        if (in.readByte() == 1){
            subDispCtgList = new ArrayList<>();
            // readList uses CtgTree's class loader to find CREATOR for each child, which reenters
            // this constructor. A tree three levels deep is rebuilt through three nested
            // constructor calls.
            in.readList(subDispCtgList, CtgTree.class.getClassLoader());
        }else{
            subDispCtgList = null;
        }

    }

    @Override
    public String getReacting(String fullKey) {
        return ReactingHelper.resolve(this, fullKey);
    }
}
