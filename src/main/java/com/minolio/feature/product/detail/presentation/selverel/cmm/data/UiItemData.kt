/*
 * Holds splVenId, optionNm and itemImgUrl as a Parcelable; writeToParcel and ParcelCreator write
 * and read the three nullable strings in the same fixed order.
 */
package com.minolio.feature.product.detail.presentation.selverel.cmm.data

import android.os.Parcel
import android.os.Parcelable

data class UiItemData(
    val splVenId: String?,
    val optionNm: String?,
    val itemImgUrl: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(splVenId)
        dest.writeString(optionNm)
        dest.writeString(itemImgUrl)
    }

    class ParcelCreator : Parcelable.Creator<UiItemData> {

        /**
         * Reads must match the write order in writeToParcel; reordering either side would silently
         * swap field values.
         */
        override fun createFromParcel(parcel: Parcel): UiItemData {
            return UiItemData(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<UiItemData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiItemData> = ParcelCreator()
    }
}
