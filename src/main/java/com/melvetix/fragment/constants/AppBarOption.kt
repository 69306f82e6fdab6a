/*
 * Carries one app-bar flag across Android Parcel boundaries, written as an int and rebuilt by the
 * companion CREATOR.
 */
package com.melvetix.fragment.constants

import android.os.Parcel
import android.os.Parcelable

class AppBarOption(var isUsingAppbar: Boolean = true) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(if (isUsingAppbar) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<AppBarOption> {
        /**
         * Any nonzero int reads back as true, matching the 1 or 0 written above.
         */
        override fun createFromParcel(parcel: Parcel): AppBarOption = AppBarOption(parcel.readInt() != 0)

        override fun newArray(size: Int): Array<AppBarOption?> = arrayOfNulls(size)
    }
}
