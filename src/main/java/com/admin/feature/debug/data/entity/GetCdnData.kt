package com.admin.feature.debug.data.entity

import com.api.abcmm.result.IResult

/**
 * CDN 연동 테스트를 위한 더미 데이터 클래스
 */
class GetCdnData<T> (
    val json : T? = null
) : IResult {

    override val code: String? get() = null

    override val msg: String? get() = null

    override fun isMaintenance(): Boolean = false

    /**
     * Always reports success with no code or message, so callers read only json.
     */
    override fun isSuccess(): Boolean = true
}
