/*
 * Holds one display-category entry as strings, a nullable selection flag and a nullable level, so
 * it can travel between Android components as a Parcel or through Java serialization.
 * writeToParcel emits all twenty fields in constructor order, and CREATOR rebuilds the object by
 * reading them back in that same order, so the two lists must change together.
 */
package com.minolio.feature.category.abcmm.data.entity

import android.os.Parcel
import android.os.Parcelable

data class DisplayCategoryItemDiData(
    val itemId: String?,
    var dispCtgId: String?,
    var dispCtgNm: String?,
    val dispCtgDesc: String?,
    var linkUrl: String?,
    var selected: Boolean?,
    val dispCtgLvl: Int?,
    val isBestDispCtg: String?,
    val textColrCdVal: String?,
    val bakgrndColrCdVal: String?,
    val imgFileNm: String?,
    val isActivated: String?,
    val cornrSetId: String?,
    val brandId: String?,
    val dispCtgMclsId: String?,
    val dispCtgMclsNm: String?,
    val dispCtgSclsId: String?,
    val dispCtgSclsNm: String?,
    val dispCtgDclsId: String?,
    val dispCtgDclsNm: String?
) : Parcelable, java.io.Serializable {

    /**
     * The write order is the whole format, since nothing is tagged; adding, dropping or moving a
     * field here without the same change in createFromParcel shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemId)
        dest.writeString(dispCtgId)
        dest.writeString(dispCtgNm)
        dest.writeString(dispCtgDesc)
        dest.writeString(linkUrl)

        // Nullable values are written as a presence flag followed by the value
        if (selected == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Example: selected = false writes 1 then 0, while null writes only 0, which the
            // reader turns back into null.
            dest.writeInt(if (selected == true) 1 else 0)
        }

        if (dispCtgLvl == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Example: dispCtgLvl = 3 writes 1 then 3; the reader sees flag 1 and reads 3.
            dest.writeInt(dispCtgLvl)
        }

        dest.writeString(isBestDispCtg)
        dest.writeString(textColrCdVal)
        dest.writeString(bakgrndColrCdVal)
        dest.writeString(imgFileNm)
        dest.writeString(isActivated)
        dest.writeString(cornrSetId)
        dest.writeString(brandId)
        dest.writeString(dispCtgMclsId)
        dest.writeString(dispCtgMclsNm)
        dest.writeString(dispCtgSclsId)
        dest.writeString(dispCtgSclsNm)
        dest.writeString(dispCtgDclsId)
        dest.writeString(dispCtgDclsNm)
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisplayCategoryItemDiData> = object : Parcelable.Creator<DisplayCategoryItemDiData> {
            override fun createFromParcel(parcel: Parcel): DisplayCategoryItemDiData {
                // Kotlin evaluates these arguments left to right, so each read pairs with the
                // write at the same position, and each flag is read before its value.
                return DisplayCategoryItemDiData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DisplayCategoryItemDiData?> {
                // Returns a null-filled array of the requested size.
                return arrayOfNulls(size)
            }
        }
    }
}
