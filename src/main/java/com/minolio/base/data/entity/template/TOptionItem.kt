/*
 * Parcels a template option entry: eight nullable strings in declaration order, then the optional
 * nested TOptionData and the optional useGnbYn, each behind a 0/1 presence marker.
 */
package com.minolio.base.data.entity.template

import android.os.Parcel
import android.os.Parcelable

data class TOptionItem(
    val optnId: String?,
    val optnNm: String?,
    val optnVal1: String?,
    val optnVal2: String?,
    val optnVal3: String?,
    val optnVal4: String?,
    val optnVal5: String?,
    var reactPrefix: String?,
    val optnData: TOptionData?,
    var useGnbYn: Boolean? = true
) : Parcelable {

    class Creator : Parcelable.Creator<TOptionItem> {
        /**
         * Argument order must match writeToParcel; the nested data reuses TOptionData's creator,
         * which reads its fields inline from this same parcel.
         */
        override fun createFromParcel(parcel: Parcel) = TOptionItem(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else TOptionData.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
        )

        override fun newArray(size: Int) = arrayOfNulls<TOptionItem?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TOptionItem> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(optnId)
        parcel.writeString(optnNm)
        parcel.writeString(optnVal1)
        parcel.writeString(optnVal2)
        parcel.writeString(optnVal3)
        parcel.writeString(optnVal4)
        parcel.writeString(optnVal5)
        parcel.writeString(reactPrefix)
        // The presence int lets a null optnData round-trip as null, without writing any of its
        // fields.
        if (optnData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            optnData.writeToParcel(parcel, flags)
        }
        // A nullable Boolean takes two ints, presence then value, so null writes 0, false writes
        // 1,0 and true writes 1,1.
        if (useGnbYn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (useGnbYn!!) 1 else 0)
        }
    }
}
