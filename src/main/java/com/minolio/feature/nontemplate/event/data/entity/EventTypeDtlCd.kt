/*
 * Carries two nullable strings, nevntTypeDtlCd and nevntTypeDtlCdNm, with no logic.
 */
package com.minolio.feature.nontemplate.event.data.entity

data class EventTypeDtlCd (
    val nevntTypeDtlCdNm: String?,
    val nevntTypeDtlCd: String?,
)
