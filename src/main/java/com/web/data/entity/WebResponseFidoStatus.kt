/*
 * Holds reg_yn and auth_yn strings, each with an empty-string default.
 */
package com.web.data.entity

import androidx.annotation.Keep

@Keep
data class WebResponseFidoStatus(
    val reg_yn: String =  "",
    val auth_yn: String = ""
)
