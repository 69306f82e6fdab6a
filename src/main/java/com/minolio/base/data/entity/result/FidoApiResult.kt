/*
 * Maps resultCode, resultMsg and result from JSON with Gson and judges status by the code string,
 * while FidoResult holds three nullable string fields.
 */
package com.minolio.base.data.entity.result

import com.google.gson.annotations.SerializedName

class FidoApiResult : IResult {
    /**
     * result code
     */
    @SerializedName("resultCode")
    private var code = ""

    /**
     * result message
     */
    @SerializedName("resultMsg")
    private var msg = ""

    /**
     * result info object
     */
    @SerializedName("result")
    var result: FidoResult? = null
        private set

    override fun getMsg(): String {
        return msg
    }

    override fun getCode(): String {
        return code
    }

    override fun isMaintenance(): Boolean {
        return "9000" == code
    }

    /**
     * Success here needs "200", unlike the "0000" that CSBotResult expects, so the two result
     * types do not share one success code.
     */
    override fun isSuccess(): Boolean {
        return "200" == code
    }

    /**
     * Fido result object
     */
    inner class FidoResult {
        var fido: String? = null
        var tgtYn: String? = null
        var useYn: String? = null
    }
}
