/*
 * Carries a page's url kind, url and optional post body through a Parcel, writing the kind by its
 * enum name and reading all three back in the same order.
 */
package com.web.presentation.constants

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import unnamed.UrlType

@SuppressLint("ParcelCreator")
data class WebUrlInfo(
    val urlType: UrlType,
    var url: String?,
    val postData: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(urlType.name)
        dest.writeString(url)
        dest.writeString(postData)
    }

    companion object CREATOR : WebUrlInfoCreator()

    open class WebUrlInfoCreator : Parcelable.Creator<WebUrlInfo> {
        /**
         * Reads must follow writeToParcel's order; a null kind string fails on the !!, and an
         * unknown name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel) = WebUrlInfo(
            UrlType.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<WebUrlInfo>(size)
    }
}
