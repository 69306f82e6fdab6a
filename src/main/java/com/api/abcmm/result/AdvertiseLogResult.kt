/*
 * Maps the ad log response onto IResult, taking code and msg from resultCode and resultMsg, with
 * null read as an empty string.
 */
package com.api.abcmm.result

// 광고 로그 API 결과
data class AdvertiseLogResult(
    val resultCode: String?,
    val resultMsg: String?
) : IResult {
    /**
     * The success code here is "0000", unlike the "200" checked by AiApiResult and OApiResult.
     */
    override fun isSuccess(): Boolean {
        return resultCode == "0000"
    }

    override val code: String
        get() = resultCode ?: ""
    override val msg: String
        get() = resultMsg ?: ""

    /**
     * This response never signals maintenance.
     */
    override fun isMaintenance(): Boolean {
        return false
    }
}
