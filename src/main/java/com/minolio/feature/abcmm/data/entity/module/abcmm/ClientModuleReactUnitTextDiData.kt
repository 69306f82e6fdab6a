/*
 * Immutable pair of a nullable type and value, held in ClientModuleReactDiData.unitText.
 */
package com.minolio.feature.abcmm.data.entity.module.abcmm

data class ClientModuleReactUnitTextDiData(
    val type: String?,
    val value: String?
)
