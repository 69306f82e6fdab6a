/*
 * Top-level debug payload of a title and a list of per-style colour sets, parcelled as title,
 * count, then each set through its own writeToParcel. Reading mirrors that order, so the three
 * debug classes together define one nested layout.
 */
package com.tool.component.debug

import android.os.Parcel
import android.os.Parcelable

data class ColorSetDebugUiData(
    val mainTitle: String,
    val colorSetList: List<ColorSetDebugItemUiData>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mainTitle)
        dest.writeInt(colorSetList.size)
        colorSetList.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    class ColorSetDebugUiDataCreator : Parcelable.Creator<ColorSetDebugUiData> {
        override fun createFromParcel(parcel: Parcel): ColorSetDebugUiData {
            // The !! matches writeToParcel, which stores mainTitle as a non-null string.
            val mainTitle = parcel.readString()!!
            val colorSetListSize = parcel.readInt()
            val colorSetList: MutableList<ColorSetDebugItemUiData> = ArrayList(colorSetListSize)
            for (i in 0 until colorSetListSize) {
                // Each call consumes one whole item, including its nested colours, before the next
                // item starts.
                val item = ColorSetDebugItemUiData.CREATOR.createFromParcel(parcel)
                colorSetList.add(item)
            }
            return ColorSetDebugUiData(mainTitle, colorSetList)
        }

        override fun newArray(size: Int): Array<ColorSetDebugUiData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ColorSetDebugUiData> = ColorSetDebugUiDataCreator()
    }
}
