/*
 * Response entity for ReqTorsaLor, and every field is nullable.
 */
package com.torsalor.service.entity

data class TorsaLorDiData(
    val cbotFloaId: String?,
    val cbotFloaCntt: String?,
    val cbotFloaCnttSeq: String?,
    val timestamp: String?,
    val clickUrl: String?,
)
