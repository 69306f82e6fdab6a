package com.minolio.configstatic.data.entity

import com.api.abcmm.result.IResult

data class ConfigStaticResult(
        val data: ConfigStaticDiData?
): IResult {
    private var code: String? = null
    private var msg: String? = null

    override fun getCode(): String? = code
    override fun getMsg(): String? = msg
    /**
     * Success means only that data is present; code and msg play no part.
     */
    override fun isSuccess(): Boolean = data != null
    override fun isMaintenance(): Boolean = false
}
