/*
 * Carries a selected recommendation attribute's group id, id and name through an Android Parcel;
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.minolio.base.data.entity.ssgbaby

import android.os.Parcel
import android.os.Parcelable

data class RecomAttrSelected(
    val recomAttrGrpId: String?,
    var recomAttrId: String?,
    var recomAttrNm: String?
)  : Parcelable {
    /**
     * Reads the strings in the order writeToParcel wrote them, and readString may return null,
     * which the nullable fields accept.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recomAttrGrpId)
        parcel.writeString(recomAttrId)
        parcel.writeString(recomAttrNm)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android's Parcelable mechanism finds this static field to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<RecomAttrSelected> {
        override fun createFromParcel(parcel: Parcel): RecomAttrSelected {
            return RecomAttrSelected(parcel)
        }

        override fun newArray(size: Int): Array<RecomAttrSelected?> {
            return arrayOfNulls(size)
        }
    }
}
