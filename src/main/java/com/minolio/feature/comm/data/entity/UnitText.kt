/*
 * Pairs a required type string with a value that may be null.
 */
package com.minolio.feature.comm.data.entity

data class UnitText(
    val type: String,
    val value: String?
)
