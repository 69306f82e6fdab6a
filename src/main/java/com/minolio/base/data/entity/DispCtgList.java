/*
 * Models one display category as a tree node: dispCtgList and subDispCtgList hold child nodes of
 * the same type, and subTabIdx and selected hold UI selection state next to the server fields. It
 * serves as a tab entry keyed by dispCtgId and labelled by dispCtgNm, supplies dispCtgNm as its
 * primary reacting tail name, and can pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep exactly the same field order, because Parcel
 * values are read by position with no names.
 */
package com.minolio.base.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.ReactingHelper;
import unnamed.TabItem;

public class DispCtgList extends ReactingData implements Parcelable, TabItem {

    public String categoryZoneType; // 구분
    public String dispCtgId; // 전시 카테고리 ID
    public String dealCtgId; // 딜 카테고리 ID
    public String dispCtgNm; // 전시 카테고리명
    public String dispCtgDesc; // 전시 설명
    public String dispCtgLvl; // 전시 레벨
    public String linkUrl; // 직링크
    public String dispCtgTypeCd; // 전시 카테고리 타입
    public ArrayList<DispCtgList> dispCtgList;// 서브카테고리 리스트
    public ArrayList<DispCtgList> subDispCtgList;// 서브카테고리 리스트
    /**
     * Starts at 0 and is carried through the parcel.
     */
    public int subTabIdx = 0;// 서브탭 선택 인덱스
    public String myExpressYn;
    /**
     * Not written to the parcel, so a copy rebuilt from a Parcel always has it false;
     * isBestDispCtg and textColrCdVal likewise come back null.
     */
    public boolean selected;
    public String imgFileNm;
    public String lnTitleImg;
    public String isBestDispCtg; //카테고리별 랭킹 설정여부
    public String textColrCdVal;

    /**
     * Leaves every field at its default, ready to be filled by the setters or by direct field
     * assignment.
     */
    public DispCtgList() {

    }

    public String getCategoryZoneType() {
        return categoryZoneType;
    }

    public String getDealCtgId() {
        return dealCtgId;
    }

    public String getDispCtgDesc() {
        return dispCtgDesc;
    }

    public String getDispCtgId() {
        return dispCtgId;
    }

    public ArrayList<DispCtgList> getDispCtgList() {
        return dispCtgList;
    }

    public String getDispCtgLvl() {
        return dispCtgLvl;
    }

    public String getDispCtgNm() {
        return dispCtgNm;
    }

    public String getDispCtgTypeCd() {
        return dispCtgTypeCd;
    }

    /**
     * The base identifier is dispCtgId, the same value used as the tab id.
     */
    @Override
    public String getId() {
        return dispCtgId;
    }

    public String getImgFileNm() {
        return imgFileNm;
    }

    public String getIsBestDispCtg() {
        return isBestDispCtg;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLnTitleImg() {
        return lnTitleImg;
    }

    public String getMyExpressYn() {
        return myExpressYn;
    }

    @Override
    public String getPrimaryReactingTailName() {
        return dispCtgNm;
    }

    public ArrayList<DispCtgList> getSubDispCtgList() {
        return subDispCtgList;
    }

    public int getSubTabIdx() {
        return subTabIdx;
    }

    @Override
    public String getTabItemId() {
        return dispCtgId;
    }

    @Override
    public String getTabItemNm() {
        return dispCtgNm;
    }

    public String getTextColrCdVal() {
        return textColrCdVal;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCategoryZoneType(String categoryZoneType) {
        this.categoryZoneType = categoryZoneType;
    }

    public void setDealCtgId(String dealCtgId) {
        this.dealCtgId = dealCtgId;
    }

    public void setDispCtgDesc(String dispCtgDesc) {
        this.dispCtgDesc = dispCtgDesc;
    }

    public void setDispCtgId(String dispCtgId) {
        this.dispCtgId = dispCtgId;
    }

    public void setDispCtgList(ArrayList<DispCtgList> dispCtgList) {
        this.dispCtgList = dispCtgList;
    }

    public void setDispCtgLvl(String dispCtgLvl) {
        this.dispCtgLvl = dispCtgLvl;
    }

    public void setDispCtgNm(String dispCtgNm) {
        this.dispCtgNm = dispCtgNm;
    }

    public void setDispCtgTypeCd(String dispCtgTypeCd) {
        this.dispCtgTypeCd = dispCtgTypeCd;
    }

    public void setImgFileNm(String imgFileNm) {
        this.imgFileNm = imgFileNm;
    }

    public void setIsBestDispCtg(String isBestDispCtg) {
        this.isBestDispCtg = isBestDispCtg;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setLnTitleImg(String lnTitleImg) {
        this.lnTitleImg = lnTitleImg;
    }

    public void setMyExpressYn(String myExpressYn) {
        this.myExpressYn = myExpressYn;
    }

    public void setSubDispCtgList(ArrayList<DispCtgList> subDispCtgList) {
        this.subDispCtgList = subDispCtgList;
    }

    public void setSubTabIdx(int subTabIdx) {
        this.subTabIdx = subTabIdx;
    }

    public void setTextColrCdVal(String textColrCdVal) {
        this.textColrCdVal = textColrCdVal;
    }

    @Override
    public String getReacting(String name) {
        return ReactingHelper.reacting(this, name);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryZoneType);
        dest.writeString(dispCtgId);
        // A null dealCtgId is written as "", so after a round trip it reads back as "" rather than
        // null; the other strings keep null.
        dest.writeString(dealCtgId == null ? "" : dealCtgId);
        dest.writeString(dispCtgNm);
        dest.writeString(dispCtgDesc);
        dest.writeString(dispCtgLvl);
        dest.writeString(linkUrl);
        dest.writeString(dispCtgTypeCd);

        // Each list is preceded by a presence byte, 0 for null and 1 for a list, so the reader
        // knows whether a list follows. writeList then writes each child DispCtgList through its
        // own writeToParcel, so the whole subtree is copied recursively.
        if (dispCtgList == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(dispCtgList);
        }
        if (subDispCtgList == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(subDispCtgList);
        }
        dest.writeInt(subTabIdx);
        dest.writeString(myExpressYn);
        dest.writeString(imgFileNm);
        dest.writeString(lnTitleImg);
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them; reading one out of place shifts
     * every later value.
     */
    public DispCtgList(Parcel in) {
        categoryZoneType = in.readString();
        dispCtgId = in.readString();
        dealCtgId = in.readString();
        dispCtgNm = in.readString();
        dispCtgDesc = in.readString();
        dispCtgLvl = in.readString();
        linkUrl = in.readString();
        dispCtgTypeCd = in.readString();
        byte tmpDispCtgList = in.readByte();
        // Only a flag of 1 builds a list, and any other byte leaves the field null, so a list
        // written as empty comes back empty, not null.
        if (tmpDispCtgList == 1) {
            dispCtgList = new ArrayList<>();
            // The class loader is passed so that the child DispCtgList objects can be rebuilt from
            // the parcel.
            in.readList(dispCtgList, DispCtgList.class.getClassLoader());
        } else {
            dispCtgList = null;
        }
        byte tmpSubDispCtgList = in.readByte();
        if (tmpSubDispCtgList == 1) {
            subDispCtgList = new ArrayList<>();
            in.readList(subDispCtgList, DispCtgList.class.getClassLoader());
        } else {
            subDispCtgList = null;
        }
        subTabIdx = in.readInt();
        myExpressYn = in.readString();
        imgFileNm = in.readString();
        lnTitleImg = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel; it
     * hands the reading to the Parcel constructor.
     */
    public static final Creator<DispCtgList> CREATOR = new Creator<DispCtgList>() {
        @Override
        public DispCtgList createFromParcel(Parcel in) {
            return new DispCtgList(in);
        }

        @Override
        public DispCtgList[] newArray(int size) {
            return new DispCtgList[size];
        }
    };

}
