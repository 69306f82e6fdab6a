/*
 * All fields are nullable, including the optional list of UnitText entries.
 */
package com.minolio.feature.comm.data.entity

data class RootReactInfo(
    val tareaCd: String?,
    val commType: String?,
    val commId: String?,
    val srchRsvDisCd: String?,
    val unitText: List<UnitText>?
)
