/*
 * Carries a special-store shop id, shop name, display category id and sort value between Android
 * components as a Parcelable. writeToParcel writes the four strings in declaration order, and the
 * nested creator reads them back in that same order, so the two sequences must stay aligned. Null
 * fields are written and read back as nulls.
 */
package com.minolio.feature.specialstore.sub.presentation.constants

import android.os.Parcel
import android.os.Parcelable

data class SpecialStoreSubInfo(
    val spcShopId: String?,
    var spcShopNm: String? = null,
    val dispCtgId: String?,
    var sort:String? = null
):Parcelable{
    /**
     * Builds an instance with all four fields null.
     */
    constructor() : this(null, null, null, null)

    override fun describeContents(): Int =0

    /**
     * Field order here must match the readString order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(spcShopId)
        dest.writeString(spcShopNm)
        dest.writeString(dispCtgId)
        dest.writeString(sort)
    }

    companion object{
        @JvmField
        val CREATOR:Parcelable.Creator<SpecialStoreSubInfo> = SpecialStoreSubInfoCreator()
    }

    class SpecialStoreSubInfoCreator : Parcelable.Creator<SpecialStoreSubInfo> {
        override fun createFromParcel(parcel: Parcel): SpecialStoreSubInfo {
            return SpecialStoreSubInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SpecialStoreSubInfo?> {
            return arrayOfNulls(size)
        }
    }
}
