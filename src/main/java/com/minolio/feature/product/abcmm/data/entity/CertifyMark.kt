/*
 * Pairs a nullable code with nullable text; equality compares both fields.
 */
package com.minolio.feature.product.abcmm.data.entity

data class CertifyMark(
        val code: String?,
        val txt: String?
)
