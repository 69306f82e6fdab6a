/*
 * Groups one style resource's name, id and colour list, and parcels them field by field. The
 * creator reads the fields back in the same order, so both sides must change together.
 */
package com.tool.component.debug

import android.os.Parcel
import android.os.Parcelable

data class ColorSetDebugItemUiData(
    val styleResName: String,
    val styleResId: Int,
    val data: List<ColorSetDebugColorUiData>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(styleResName)
        dest.writeInt(styleResId)
        // Writing the list size first lets the creator pre-size its list and know how many nested
        // colour entries follow.
        dest.writeInt(data.size)
        data.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    class ColorSetDebugItemUiDataCreator : Parcelable.Creator<ColorSetDebugItemUiData> {
        override fun createFromParcel(parcel: Parcel): ColorSetDebugItemUiData {
            val styleResName = parcel.readString()!!
            val styleResId = parcel.readInt()
            val dataSize = parcel.readInt()
            val data: MutableList<ColorSetDebugColorUiData> = ArrayList(dataSize)
            // Each nested entry is read by the colour creator; a count of 0 skips the loop and
            // yields an empty list.
            for (i in 0 until dataSize) {
                val dataItem = ColorSetDebugColorUiData.CREATOR.createFromParcel(parcel)
                data.add(dataItem)
            }
            return ColorSetDebugItemUiData(styleResName, styleResId, data)
        }

        override fun newArray(size: Int): Array<ColorSetDebugItemUiData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ColorSetDebugItemUiData> = ColorSetDebugItemUiDataCreator()
    }
}
