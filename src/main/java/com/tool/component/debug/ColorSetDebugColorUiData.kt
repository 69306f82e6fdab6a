/*
 * Holds one named colour value, which may be null, for debug colour-set data and flattens it into
 * a Parcel by hand. Writing and reading must keep the same order, name then colour, because Parcel
 * values are read back by position.
 */
package com.tool.component.debug

import android.os.Parcel
import android.os.Parcelable

data class ColorSetDebugColorUiData(
    val name: String,
    val color: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(color)
    }

    class ColorSetDebugColorUiDataCreator : Parcelable.Creator<ColorSetDebugColorUiData> {
        override fun createFromParcel(parcel: Parcel): ColorSetDebugColorUiData {
            // The !! matches writeToParcel, which always writes name as a non-null string.
            return ColorSetDebugColorUiData(
                name = parcel.readString()!!,
                color = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ColorSetDebugColorUiData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ColorSetDebugColorUiData> =
            ColorSetDebugColorUiDataCreator()
    }
}
