/*
 * Pairs a payload with a message name; result code and message stay outside equals and copy.
 */
package com.web.presentation.js

import androidx.annotation.Keep

@Keep
data class JSResponse(
    var data: Any?,
    val messageName: String
) {

    var res_message: String? = ""

    var res_code: String? = ""
}
