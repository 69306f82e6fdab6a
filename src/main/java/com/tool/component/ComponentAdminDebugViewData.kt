/*
 * Holds one titled group, a resource id and its color entries, and flattens the group into a
 * Parcel so it can be passed between components.
 */
package com.tool.component

import android.os.Parcel
import android.os.Parcelable

data class ComponentAdminDebugViewData(
    val title: String,
    val res: Int,
    val data: List<ComponentAdminDebugViewItemData>
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeInt(res)
            writeInt(data.size)
            // Each item is written inline after the count with no type header, so createFromParcel
            // must read the count and call the item CREATOR exactly that many times, in the same
            // order.
            data.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ComponentAdminDebugViewData> = DataCreator()
    }

    class DataCreator : Parcelable.Creator<ComponentAdminDebugViewData> {
        override fun createFromParcel(parcel: Parcel): ComponentAdminDebugViewData {
            val title = parcel.readString()
            val res = parcel.readInt()
            val dataSize = parcel.readInt()
            val list: MutableList<ComponentAdminDebugViewItemData>  = ArrayList(dataSize)
            for (i in 0 until dataSize) {
                list.add(ComponentAdminDebugViewItemData.CREATOR.createFromParcel(parcel))
            }
            // readString can return null, and !! turns that into a NullPointerException instead of
            // a null title.
            return ComponentAdminDebugViewData(title!!, res, list)
        }

        override fun newArray(size: Int): Array<ComponentAdminDebugViewData?> {
            return arrayOfNulls(size)
        }
    }
}
