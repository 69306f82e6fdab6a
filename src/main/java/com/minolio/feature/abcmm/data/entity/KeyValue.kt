/*
 * Pairs a nullable string key with a nullable string value.
 */
package com.minolio.feature.abcmm.data.entity

data class KeyValue(
        val key : String?,
        val value : String?
)
