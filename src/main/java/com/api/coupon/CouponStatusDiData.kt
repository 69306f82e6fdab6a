/*
 * Carries a coupon status code and message; the getters turn a null backing value into an empty
 * string.
 */
package com.api.coupon

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class CouponStatusDiData {
    var message: String = ""
        get() = field ?: ""
    var code: String = ""
        get() = field ?: ""

    companion object {
        const val SUCCESS_CODE = "00"
    }
}
