package com.api.abcmm.result

import androidx.annotation.Keep

@Keep
open class SsgTalkResult : IResult {
    private var code: String? = null
    var detailCode: String? = null
        private set
    var message: String? = ""

    /**
     * A null code matches neither "200" nor "9000", so it reads as failure, not maintenance.
     */
    override fun getCode(): String? = code

    override fun getMsg(): String = message.orEmpty()

    override fun isMaintenance(): Boolean = "9000" == getCode()

    override fun isSuccess(): Boolean = "200" == getCode()
}
