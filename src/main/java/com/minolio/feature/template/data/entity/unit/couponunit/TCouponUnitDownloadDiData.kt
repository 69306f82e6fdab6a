/*
 * Groups three nullable strings: a message, a code and a callback URL.
 */
package com.minolio.feature.template.data.entity.unit.couponunit

data class TCouponUnitDownloadDiData(
    val message: String?,
    val code: String?,
    val callbackUrl: String?
)
