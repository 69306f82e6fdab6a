/*
 * Holds certificate login data so it can be passed through Android Parcels. That data is certCode,
 * two tokens kept as CharArray, mobilAppNo and userId. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order: string, char array, char array, string, string. If the
 * orders differ, values land in the wrong fields or reading fails.
 */
package com.minolio.login.presentation.onetouch.entity

import android.os.Parcel
import android.os.Parcelable

class SsoTokenData(
    // 인증서 발급일자
    var certCode: String,
    // 인증서 refresh토큰
    val refreshToken: CharArray,
    // 인증서 auth토큰
    val authToken: CharArray,
    // 인증서 UUID
    val mobilAppNo: String,
    // 사용자ID
    val userId: String
) : Parcelable {
    /**
     * Returns 0, so no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeString(certCode)
            // Tokens are written with writeCharArray, so they must be read back with
            // createCharArray, not readString.
            it.writeCharArray(refreshToken)
            it.writeCharArray(authToken)
            it.writeString(mobilAppNo)
            it.writeString(userId)
        }
    }

    companion object CREATOR : Parcelable.Creator<SsoTokenData> {
        override fun createFromParcel(parcel: Parcel): SsoTokenData {
            return parcel.run {
                // Each !! throws NullPointerException if that slot reads back as null, so all five
                // values must have been written non-null.
                SsoTokenData(
                    readString()!!,
                    createCharArray()!!,
                    createCharArray()!!,
                    readString()!!,
                    readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<SsoTokenData?> {
            return arrayOfNulls(size)
        }
    }
}
