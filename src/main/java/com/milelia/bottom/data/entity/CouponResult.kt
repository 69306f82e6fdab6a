package com.milelia.bottom.data.entity

import androidx.annotation.StringRes
import unnamed.R

/**
 * Result of a coupon issue request: the server's result code and its own message.
 */
data class CouponResult(
    val resultCode: String?,
    val resultMsg: String?
) {
    /**
     * Known result codes and the message shown for each; other codes fall back to resultMsg.
     */
    enum class ResultMsg(val code: String, @StringRes val resId: Int) {
        SUCCESS("SUCCESS", R.string.coupon_popup_download_success),
        ALREADY_ISSUED("ALREADY_ISSUED", R.string.coupon_popup_download_fail_already_issued),
        EVENT_ENDED("EVENT_ENDED", R.string.coupon_popup_download_fail_event_ended),
        LOGIN_EXPIRATION("LOGIN_EXPIRATION", R.string.coupon_popup_download_fail_login_expiration);

        companion object {
            /** The message resource for [code], or null when the code is not a known one. */
            @StringRes
            fun findMessage(code: String): Int? = entries.firstOrNull { it.code == code }?.resId
        }
    }
}
