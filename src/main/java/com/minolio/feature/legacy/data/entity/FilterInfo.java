/*
 * Holds a filter's key, value, use flag and two help messages, and carries them through a Parcel.
 * Its only constructor reads from a parcel, and it has no setters, so instances come only from
 * parcel data.
 */
package com.minolio.feature.legacy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterInfo implements Parcelable{

    String key;
    String value;
    String useYn; //사용여부
    String helpMsg1; // 도움말1
    String helpMsg2; // 도움말2

    /**
     * The five strings are read in the same order writeToParcel writes them. Reordering either
     * side without the other swaps the values on arrival.
     */
    public FilterInfo(Parcel in) {
        key = in.readString();
        value = in.readString();
        useYn = in.readString();
        helpMsg1 = in.readString();
        helpMsg2 = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
        dest.writeString(useYn);
        dest.writeString(helpMsg1);
        dest.writeString(helpMsg2);
    }

    /**
     * Android uses CREATOR to rebuild instances when unparcelling. newArray only allocates an
     * empty array of the requested size.
     */
    public static final Creator<FilterInfo> CREATOR = new Creator<FilterInfo>() {
        @Override
        public FilterInfo createFromParcel(Parcel in) {
            return new FilterInfo(in);
        }

        @Override
        public FilterInfo[] newArray(int size) {
            return new FilterInfo[size];
        }
    };

    public String getHelpMsg1() {
        return helpMsg1;
    }

    public String getHelpMsg2() {
        return helpMsg2;
    }

    public String getKey() {
        return key;
    }

    public String getUseYn() {
        return useYn;
    }

    public String getValue() {
        return value;
    }


}
