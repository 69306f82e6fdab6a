/*
 * Defines the search GNB entry modes and makes them Parcelable by writing each constant's name as
 * a string, so parcelled values depend on the constant names staying unchanged.
 */
package com.minolio.base.presentation.gnb.constants

import android.os.Parcel
import android.os.Parcelable

enum class SearchGNBMode : Parcelable {
    NONE,
    FROM_GNB,
    FROM_NON_GNB,
    FROM_RESULT, IS_RESULT_GNB;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchGNBMode> = object : Parcelable.Creator<SearchGNBMode> {
            // valueOf throws for any string that matches no constant, and a null read fails the
            // non-null assertion.
            override fun createFromParcel(parcel: Parcel): SearchGNBMode = SearchGNBMode.valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<SearchGNBMode?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }
}
