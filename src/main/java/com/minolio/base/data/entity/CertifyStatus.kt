/*
 * Immutable pair of nullable strings, certifyYn and certifyNm, with data-class equality.
 */
package com.minolio.base.data.entity

data class CertifyStatus(
    val certifyYn: String?,

    val certifyNm: String?
)
