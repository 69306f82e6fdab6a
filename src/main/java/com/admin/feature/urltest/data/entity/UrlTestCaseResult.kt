/*
 * Wraps the test case payload as an IResult that always reports success and never maintenance.
 */
package com.admin.feature.urltest.data.entity

import com.api.abcmm.result.IResult

data class UrlTestCaseResult(
    val data: UrlTestCaseDiData?
) : IResult {
    override var code: String? = null
    override var msg: String? = null

    override fun isMaintenance(): Boolean = false
    override fun isSuccess(): Boolean = true
}
