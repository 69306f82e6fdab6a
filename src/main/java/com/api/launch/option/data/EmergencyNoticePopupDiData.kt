/*
 * Mutable popup data extending PopupItemDiData, with text fields, a type code and an optional
 * coupon list.
 */
package com.api.launch.option.data

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

data class EmergencyNoticePopupDiData(
    var popupText: String? = null,
    var popupTextUrl: String? = null,
    var popupTextPstVal: String? = null,
    @JvmField
    var popupTypeCd: String? = null,

    var couponList: ArrayList<CouponItem>? = null
) :
    PopupItemDiData() {
    /**
     * False when couponList is null or empty, true otherwise.
     */
    fun isCouponType() = !couponList.isNullOrEmpty()

    @Retention(AnnotationRetention.SOURCE)
    annotation class ENP_TYPE_CD {
        companion object {
            const val TYPE_20 = "20"
        }
    }
}
