/*
 * Describes a display category that can nest child categories of its own type and can be written
 * to and rebuilt from a Parcel. The constructor reads the fields back in exactly the order
 * writeToParcel writes them: first the superclass fields, then priorDispCtgId, siteNo, itemCount
 * and hasChild, then a marker byte, then the child list. Changing the order in one method without
 * the other corrupts every field after the change.
 */
package com.minolio.base.data.entity.casamia;

import android.os.Parcel;
import android.os.Parcelable;

import com.minolio.base.data.entity.DispCtgList;

import java.util.ArrayList;

import unnamed.ReactingDataHelper;

public class CasamiaDispCtg extends DispCtgList {

    private ArrayList<CasamiaDispCtg> children;

    private String hasChild;

    private String itemCount;
    private String priorDispCtgId;
    private String siteNo;
    /**
     * Calls super first so the Parcel cursor is past the fields DispCtgList wrote before this
     * class reads its own.
     */
    public CasamiaDispCtg(Parcel parcel) {
        super(parcel);
        this.priorDispCtgId = parcel.readString();
        this.siteNo = parcel.readString();
        this.itemCount = parcel.readString();
        this.hasChild = parcel.readString();
        // The marker byte 1 means a child list follows. Any other value leaves children null,
        // which keeps null apart from an empty list.
        if (parcel.readByte() == (byte) 1) {
            this.children = new ArrayList();
            // The class loader of CasamiaDispCtg is passed so nested entries can be rebuilt as
            // this type.
            parcel.readList(this.children, CasamiaDispCtg.class.getClassLoader());
        } else {
            this.children = null;
        }
    }

    /**
     * Android rebuilds instances from a Parcel through this creator, which forwards to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<CasamiaDispCtg> CREATOR = new Parcelable.Creator<CasamiaDispCtg>() {
        @Override
        public CasamiaDispCtg createFromParcel(Parcel in) {
            return new CasamiaDispCtg(in);
        }

        @Override
        public CasamiaDispCtg[] newArray(int size) {
            return new CasamiaDispCtg[size];
        }
    };

    public ArrayList<CasamiaDispCtg> getChildren() {
        return this.children;
    }

    public String getHasChild() {
        return this.hasChild;
    }

    public String getItemCount() {
        return this.itemCount;
    }

    public String getPriorDispCtgId() {
        return this.priorDispCtgId;
    }

    public String getSiteNo() {
        return this.siteNo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.priorDispCtgId);
        parcel.writeString(this.siteNo);
        parcel.writeString(this.itemCount);
        parcel.writeString(this.hasChild);
        // For a null list it writes 0 and returns before writing any list. An empty list writes 1
        // and then an empty list, so it reads back as empty rather than null.
        if (this.children == null) {
            parcel.writeByte((byte) 0);
            return;
        }
        parcel.writeByte((byte) 1);
        parcel.writeList(this.children);
    }

    @Override
    public String getReacting(String key) {
        return ReactingDataHelper.getReacting(this, key);
    }
}
