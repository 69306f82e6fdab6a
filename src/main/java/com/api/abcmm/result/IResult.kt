/*
 * Common contract for API results: a code and message plus success and maintenance checks.
 */
package com.api.abcmm.result

import androidx.annotation.Keep

@Keep
interface IResult {
    val code: String?
    val msg: String?

    fun isMaintenance(): Boolean
    fun isSuccess(): Boolean
}
