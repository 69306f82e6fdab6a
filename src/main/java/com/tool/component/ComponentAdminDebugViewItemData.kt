/*
 * Pairs a display name with an optional color string and writes both to a Parcel as two strings,
 * name first and then color.
 */
package com.tool.component

import android.os.Parcel
import android.os.Parcelable

data class ComponentAdminDebugViewItemData(
    val name: String,
    val color: String?
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeString(color)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ComponentAdminDebugViewItemData> = ItemDataCreator()
    }

    class ItemDataCreator : Parcelable.Creator<ComponentAdminDebugViewItemData> {
        override fun createFromParcel(parcel: Parcel): ComponentAdminDebugViewItemData {
            val name = parcel.readString()
            val color = parcel.readString()
            // Only name is forced to be non-null; a null color written by writeToParcel reads back
            // as null.
            return ComponentAdminDebugViewItemData(name!!, color)
        }

        override fun newArray(size: Int): Array<ComponentAdminDebugViewItemData?> {
            return arrayOfNulls(size)
        }

    }
}
