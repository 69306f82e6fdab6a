/*
 * Response base with status checks on code; msg turns a null message into an empty string.
 */
package com.api.abcmm.result

import androidx.annotation.Keep

@Keep
open class SsgTalkResult : IResult {
    final override var code: String? = null
        private set
    var detailCode: String? = null
        private set
    var message: String? = ""

    override val msg: String
        get() = message.orEmpty()

    override fun isMaintenance(): Boolean = "9000" == code

    /**
     * A null code fails.
     */
    override fun isSuccess(): Boolean = "200" == code
}
