/*
 * Carries share text, image and link fields and exposes four of them through the ShareInfo
 * getters. Its Parcelable form is one marker int followed by the seven sns strings in a fixed
 * order. createFromParcel reads them back in that same order, so adding, removing or reordering a
 * field means changing both methods together.
 */
package com.api.share

import android.os.Parcel
import android.os.Parcelable
import unnamed.ShareInfo

class ShareInfoDiData() : Parcelable, ShareInfo {

    var snsTitle: String = ""
        get() = field ?: ""

    var snsSummary: String = ""
        get() = field ?: ""

    var snsImg: String = ""
        get() = field ?: ""

    var snsUrl: String = ""
        get() = field ?: ""

    /**
     * This field and the next two are not returned by any ShareInfo getter here; they only travel
     * through the parcel.
     */
    var snsGbn: String = ""
        get() = field ?: ""

    var snsShareType: String = ""
        get() = field ?: ""

    var snsTgtId: String = ""
        get() = field ?: ""

    // The share fields read through to the corresponding sns fields
    override fun getShareItemNm(): String = snsTitle

    override fun getSummary(): String = snsSummary

    override fun getShareImageUrl(): String = snsImg

    override fun getShareItemUrl(): String = snsUrl

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes one marker int followed by the sns fields. createFromParcel must read exactly this.
        parcel.writeInt(1)
        parcel.writeString(snsTitle)
        parcel.writeString(snsSummary)
        parcel.writeString(snsImg)
        parcel.writeString(snsUrl)
        parcel.writeString(snsGbn)
        parcel.writeString(snsShareType)
        parcel.writeString(snsTgtId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShareInfoDiData> {
        override fun createFromParcel(parcel: Parcel): ShareInfoDiData {
            // The marker int is read and thrown away, only to move past it before the strings.
            parcel.readInt()
            return ShareInfoDiData().apply {
                // A null string read from the parcel becomes empty, so every field is non-null
                // after a round trip.
                snsTitle = parcel.readString() ?: ""
                snsSummary = parcel.readString() ?: ""
                snsImg = parcel.readString() ?: ""
                snsUrl = parcel.readString() ?: ""
                snsGbn = parcel.readString() ?: ""
                snsShareType = parcel.readString() ?: ""
                snsTgtId = parcel.readString() ?: ""
            }
        }

        override fun newArray(size: Int): Array<ShareInfoDiData?> {
            return arrayOfNulls(size)
        }
    }
}
