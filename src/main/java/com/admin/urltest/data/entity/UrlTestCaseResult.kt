/*
 * Wraps the test case payload as an IResult that always reports success and never maintenance,
 * with null code and message, so callers always read data.
 */
package com.admin.urltest.data.entity

import com.api.abcmm.result.IResult

data class UrlTestCaseResult(
    val data: UrlTestCaseDiData?
) : IResult {
    override val code: String? = null

    override val msg: String? = null

    override fun isSuccess(): Boolean {
        return true
    }

    override fun isMaintenance(): Boolean {
        return false
    }
}
