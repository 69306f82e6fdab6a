/*
 * Carries five credential fields between components by flattening them into a Parcel.
 * writeToParcel and createFromParcel must write and read the fields in the same order. The tokens
 * travel as char arrays rather than strings.
 */
package com.minolio.base.presentation.login.presentation.onetouch.view

import android.os.Parcel
import android.os.Parcelable

class SsoTokenData(
    var certCode: String,
    val refreshToken: CharArray,
    val authToken: CharArray,
    val mobilAppNo: String,
    val userId: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(certCode)
        out.writeCharArray(refreshToken)
        out.writeCharArray(authToken)
        out.writeString(mobilAppNo)
        out.writeString(userId)
    }

    companion object CREATOR : Parcelable.Creator<SsoTokenData> {
        /**
         * Reads fields in write order: certCode, refreshToken, authToken, mobilAppNo, userId. Any
         * null value read back throws, because each read is asserted non-null with !!.
         */
        override fun createFromParcel(parcel: Parcel) = SsoTokenData(
            parcel.readString()!!,
            parcel.createCharArray()!!,
            parcel.createCharArray()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<SsoTokenData>(size)
    }
}
