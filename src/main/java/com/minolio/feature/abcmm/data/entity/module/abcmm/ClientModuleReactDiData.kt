/*
 * Immutable data class of nullable fields, whose unitText lists ClientModuleReactUnitTextDiData
 * type/value pairs.
 */
package com.minolio.feature.abcmm.data.entity.module.abcmm

import java.util.ArrayList

data class ClientModuleReactDiData(
    val tareaCd: String?,
    val commType: String?,
    val commId: String?,
    val srchRsvDisCd: String?,
    val unitInx: String?,
    val unitText: ArrayList<ClientModuleReactUnitTextDiData>?,
    val commDesc: String?
)
