/*
 * Adapts an adult-verification clear response to IResult, giving its status and message as code
 * and text.
 */
package com.minolio.base.data.entity.result

class AdultVerifyClearResult(
    val status: String?,
    val message: String?,
    val data: String?
) : IResult {
    override fun getCode(): String {
        // A null status becomes an empty code.
        return status ?: ""
    }

    override fun getMsg(): String {
        return message ?: ""
    }

    override fun isMaintenance(): Boolean = false

    override fun isSuccess(): Boolean {
        // Success needs the code to equal the string "200" exactly.
        return code == "200"
    }
}
