/*
 * Holds a response whose JSON keys map to fields through Gson, with the code string alone deciding
 * the success and maintenance checks of IResult.
 */
package com.minolio.base.data.entity.result

import com.google.gson.annotations.SerializedName

open class CSBotResult<DATA> : IResult {
    /**
     * result code
     */
    @SerializedName("result_code")
    private val code: String = ""

    /**
     * result message
     */
    @SerializedName("result_message")
    private val message: String = ""

    /**
     * result item count
     */
    @SerializedName("result_count")
    val count: String = ""

    /**
     * result data object
     */
    @SerializedName("result_data")
    var resultData: DATA? = null
        /**
         * Only this class can assign resultData, so it stays null unless deserialization fills it.
         */
        private set


    override fun getMsg(): String {
        return message
    }

    override fun getCode(): String {
        return code
    }

    override fun isMaintenance(): Boolean {
        // A result counts as maintenance only on "9000" and as success only on "0000", so any
        // other code is neither.
        return "9000" == code
    }

    override fun isSuccess(): Boolean {
        return "0000" == code
    }
}
