/*
 * Holds the buy-related flags, texts and links for a product detail item, each as a nullable
 * string, and derives from optBarYn whether the option bar handle is shown.
 */
package com.minolio.feature.product.detail.data.entity.detail.base

import android.text.TextUtils

/**
 * Flags such as soldOut or giftSendYn stay as raw text, so callers compare their values rather
 * than reading booleans.
 */
data class PDItemBuyInfo(
    val type: String?,
    val clipBtnYn: String?,
    val soldOut: String?,
    val soldOutPass: String?,
    val attnDivCd: String?,
    val attnTgtIdnfNo1: String?,
    val attnTgtIdnfNo2: String?,
    val alarmBtnYn: String?,
    val alarmUrl: String?,
    val giftSendYn: String?,
    val giftInfoTitle: String?,
    val giftInfoTxt: String?,
    val giftInfoUrl: String?,
    val giftBtnShowType: String?,
    val optBarYn: String?,
    val ssgpayBuyYn: String?,
    val promoAlarmBtnYn: String?,
    val promoAlarmUrl: String?,
    val btnLinkUrl: String?,
    val btnText: String?,
    val btn2ndText: String?,
    val giftCartYn: String?,
    val giftCartText: String?,
    val shppTypeDtlCd: String?,
    val bsplItemDivCd: String?,
) {
    /**
     * True only for a non-empty optBarYn equal to "Y" ignoring case, so "y" gives true while null,
     * "" or "N" give false.
     */
    val isShowOptionBarHandle: Boolean
        get() = !TextUtils.isEmpty(optBarYn) && optBarYn.equals("Y", ignoreCase = true) == true
}
