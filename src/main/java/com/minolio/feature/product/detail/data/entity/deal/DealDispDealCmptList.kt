/*
 * Carries a deal's usable stock quantity and two URLs on top of ItemUnit, and is Parcelable.
 * writeToParcel writes only the int 1, and the CREATOR reads that int back to build a new
 * instance, so the three fields do not travel through the parcel.
 */
package com.minolio.feature.product.detail.data.entity.deal

import android.os.Parcel
import android.os.Parcelable

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

class DealDispDealCmptList : ItemUnit() {
    val totalUsablInvQty: String? = null // 딜 사용 가능 재고 수량
    val alarmUrl: String? = null // 알림 타입URL
    val replaceDispUrl: String? = null // 대치화면 전시처URL

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DealDispDealCmptList> =
            object : Parcelable.Creator<DealDispDealCmptList> {
                override fun createFromParcel(parcel: Parcel): DealDispDealCmptList {
                    // Reads the one int that writeToParcel wrote, which moves the parcel cursor
                    // past this entry. The value itself is not checked.
                    parcel.readInt()
                    return DealDispDealCmptList()
                }

                override fun newArray(size: Int): Array<DealDispDealCmptList?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
