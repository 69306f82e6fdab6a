/*
 * Wraps the parsed tester document as an IResult so the request layer can check its status.
 */
package com.admin.feature.front.data.entity

import com.api.abcmm.result.IResult

data class FrontTestDiData(
    val data: FrontTestData?
) : IResult {
    override var code: String? = null
    override var msg: String? = null

    /**
     * Always reports success, whatever code or msg hold.
     */
    override fun isSuccess(): Boolean {
        return true
    }

    override fun isMaintenance(): Boolean {
        return false
    }
}
