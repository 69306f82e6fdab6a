/*
 * Pairs a function name with an optional response, null by default.
 */
package com.web.presentation.js.callback.entity

import androidx.annotation.Keep
import com.web.presentation.js.JSResponse

@Keep
data class JSCommandData(
    val fnName: String,
    val result: JSResponse? = null
)
