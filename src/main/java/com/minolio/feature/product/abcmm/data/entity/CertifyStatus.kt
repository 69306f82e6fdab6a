/*
 * Holds the nullable flag string certifyYn with the name certifyNm; the data class gives value
 * equality.
 */
package com.minolio.feature.product.abcmm.data.entity

data class CertifyStatus (
        val certifyYn: String?,
        val certifyNm: String?
)
