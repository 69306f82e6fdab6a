/*
 * Immutable record of five non-null strings; every field must be supplied.
 */
package com.minolio.feature.comm.data.entity

data class ReactInfo(
    val reactUnitType: String,
    val reactUnitText: String,
    val reactDataString: String,
    val reactTareaDtlCd: String,
    val reactUnitId: String
)
