/*
 * Maps the adult verification reset response onto IResult, exposing status and message as code and
 * msg with null turned into an empty string.
 */
package com.api.abcmm.result

// 성인 인증 정보 초기화 API 결과
data class AdultVerifyClearResult(
    val status: String?,
    val message: String?,
    val data: String?
) : IResult {
    /**
     * Success requires status to be exactly "200"; a null status becomes "" and fails.
     */
    override fun isSuccess(): Boolean {
        return code == "200"
    }

    override val code: String
        get() = status ?: ""
    override val msg: String
        get() = message ?: ""

    /**
     * This response never signals maintenance.
     */
    override fun isMaintenance(): Boolean {
        return false
    }
}
