/*
 * A tag category that can fill a tab and can be written to and read from an Android Parcel. Its
 * tagId is returned as the generic id and the tab id. Its tagNm is returned as the tab name and
 * the primary reacting tail name.
 */
package com.minolio.base.data.entity.chicor;

import android.os.Parcel;
import android.os.Parcelable;

import com.minolio.base.data.entity.base.ReactingData;

import unnamed.ReactingUtils;
import unnamed.TabItem;

public class ChicorTagCtg extends ReactingData implements Parcelable, TabItem {
    private String tagId;
    private String tagNm;

    /**
     * No-argument constructor; both fields stay null until set.
     */
    public ChicorTagCtg() {
    }

    @Override
    public String getId() {
        return tagId;
    }

    @Override
    public String getPrimaryReactingTailName() {
        return tagNm;
    }

    @Override
    public String getTabItemId() {
        return tagId;
    }

    @Override
    public String getTabItemNm() {
        return tagNm;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTagNm() {
        return tagNm;
    }

    /**
     * Reads in the order writeToParcel writes: tagId, then tagNm. Changing one order without the
     * other swaps the two values.
     */
    public ChicorTagCtg(Parcel in) {
        tagId = in.readString();
        tagNm = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tagId);
        dest.writeString(tagNm);
    }

    /**
     * Parcelable requires this creator: it rebuilds instances through the Parcel constructor and
     * allocates typed arrays.
     */
    public static final Creator<ChicorTagCtg> CREATOR = new Creator<ChicorTagCtg>() {
        @Override
        public ChicorTagCtg createFromParcel(Parcel in) {
            return new ChicorTagCtg(in);
        }

        @Override
        public ChicorTagCtg[] newArray(int size) {
            return new ChicorTagCtg[size];
        }
    };

    @Override
    public String getReacting(String param) {
        return ReactingUtils.resolveReacting(this, param);
    }
}
