/*
 * Carries one non-null type string; it has no default, so it must be supplied.
 */
package com.web.data.entity

import androidx.annotation.Keep

@Keep
data class WebResponseFidoAction(
    val type: String
)
