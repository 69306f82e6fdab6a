/*
 * Holds three flags from a web response: push, device push and auto-login.
 */
package com.web.data.entity

import androidx.annotation.Keep

@Keep
data class WebResponseUserInfo(
    val isPushOn: Boolean,
    val isAutoLogin: Boolean,
    val isDevicePushOn: Boolean
)
