/*
 * Top-level payload for the debug dialog, made of a main title and the list of groups, parcelled
 * as the title, the count, and then each group in turn.
 */
package com.tool.component

import android.os.Parcel
import android.os.Parcelable

data class ComponentAdminDebugViewMainData(
    val mainTitle: String,
    val viewData: ArrayList<ComponentAdminDebugViewData>
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(mainTitle)
            writeInt(viewData.size)
            // Groups are written inline, each followed by its own items, so the reader must
            // consume them in exactly this order to stay aligned.
            viewData.forEach { it.writeToParcel(parcel, flags) }
        }
    }
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ComponentAdminDebugViewMainData> = MainDataCreator()
    }

    class MainDataCreator : Parcelable.Creator<ComponentAdminDebugViewMainData> {
        override fun createFromParcel(parcel: Parcel): ComponentAdminDebugViewMainData {
            val mainTitle = parcel.readString()

            val mainDataSize = parcel.readInt()
            // The count read back sizes the list up front; zero groups gives an empty list, which
            // the dialog shows as its empty row.
            val list = ArrayList<ComponentAdminDebugViewData>(mainDataSize)
            for (i in 0 until mainDataSize) {
                list.add(ComponentAdminDebugViewData.CREATOR.createFromParcel(parcel))
            }
            return ComponentAdminDebugViewMainData(mainTitle!!, list)
        }

        override fun newArray(size: Int): Array<ComponentAdminDebugViewMainData?> {
            return arrayOfNulls(size)
        }
    }
}
