/*
 * Carries a dispCtgId and dispCtgNm pair with its link url, paging values, sort, three flags,
 * titlePos and an ItemUnit list, and exposes that id and name through the TabItem and ReactingData
 * hooks. It can travel in an Android Parcel: writeToParcel writes the fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order. Reacting
 * key lookups go to ReactingHelper.resolve with this object.
 */
package com.minolio.base.data.entity.specialstore;

import android.os.Parcel;
import android.os.Parcelable;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.ReactingHelper;
import unnamed.TabItem;

public class BestItemData extends ReactingData  implements TabItem, Parcelable {

    public String dispCtgId;
    public String dispCtgNm;
    public String dispCtgLinkUrl;
    public boolean hasNext;
    public int pageSize;
    public String sort;
    public boolean valid;
    public boolean showing;
    public int titlePos;
    public ArrayList<ItemUnit> ctgItemList;

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public String getDispCtgId() {
        return dispCtgId;
    }

    /**
     * The ReactingData id is dispCtgId, the same value getTabItemId returns, so both views agree
     * on identity.
     */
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

    public boolean isHasNext() {
        return hasNext;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getSort() {
        return sort;
    }

    public boolean isShowing() {
        return showing;
    }

    public int getTitlePos() {
        return titlePos;
    }

    public ArrayList<ItemUnit> getCtgItemList() {
        return ctgItemList;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public void setTitlePos(int titlePos) {
        this.titlePos = titlePos;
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

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setCtgItemList(ArrayList<ItemUnit> ctgItemList) {
        this.ctgItemList = ctgItemList;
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

    public BestItemData() {
        super();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    // Booleans are written as "Y"/"N" and ints as strings.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dispCtgId);
        dest.writeString(dispCtgNm);
        // A null link is written as an empty string, so after a round trip getDispCtgLinkUrl
        // returns "" instead of null, while the other string fields keep null.
        dest.writeString(dispCtgLinkUrl != null ? dispCtgLinkUrl : "");
        dest.writeString(hasNext ? "Y" : "N");
        dest.writeString(String.valueOf(pageSize));
        dest.writeString(sort);
        dest.writeString(valid ? "Y":"N");
        dest.writeString(showing ? "Y" : "N");
        dest.writeString(String.valueOf(titlePos));

        // A marker byte, 0 for null and 1 for present, lets the reader tell a null list from an
        // empty one. writeList writes each element through Parcel.writeValue, so every ItemUnit
        // has to be a type Parcel can write.
        if (ctgItemList == null) dest.writeByte((byte)0);
        else{
            dest.writeByte((byte)1);
            dest.writeList(ctgItemList);
        }
    }

    public static final Parcelable.Creator<BestItemData> CREATOR = new Parcelable.Creator<BestItemData>() {
        @Override
        public BestItemData createFromParcel(Parcel source) {
            return new BestItemData(source);
        }

        @Override
        public BestItemData[] newArray(int size) {
            return new BestItemData[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Adding or moving a field on
     * one side but not the other shifts every later read.
     */
    public BestItemData(Parcel in){
        dispCtgId = in.readString();
        dispCtgNm = in.readString();
        dispCtgLinkUrl = in.readString();
        // Any value other than "Y", null included, reads as false, so a flag never throws on odd
        // input.
        hasNext = "Y".equals(in.readString());
        String p = in.readString();
        // A missing or non-numeric value, such as "" or null, makes parseInt throw and falls back
        // to 20. "30" gives 30.
        try {
            pageSize = Integer.parseInt(p);
        }catch (NumberFormatException e){
            pageSize = 20;
        }
        sort = in.readString();
        valid = "Y".equals(in.readString());
        showing = "Y".equals(in.readString());
        p = in.readString();
        // Same fallback pattern for titlePos, which defaults to 0.
        try {
            titlePos = Integer.parseInt(p);
        }catch (NumberFormatException e){
            titlePos =0;
        }
        // Marker 1 rebuilds the list with readList, using ItemUnit's class loader to find the
        // element classes. Marker 0 keeps the list null, matching writeToParcel.
        if (in.readByte() == 1){
            ctgItemList = new ArrayList<>();
            in.readList(ctgItemList, ItemUnit.class.getClassLoader());
        }else{
            ctgItemList = null;
        }

    }

    @Override
    public String getReacting(String fullKey) {
        return ReactingHelper.resolve(this, fullKey);
    }
}
