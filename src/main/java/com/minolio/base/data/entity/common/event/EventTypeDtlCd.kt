/*
 * Pairs nevntTypeDtlCd with nevntTypeDtlCdNm, both nullable strings.
 */
package com.minolio.base.data.entity.common.event

data class EventTypeDtlCd(
    val nevntTypeDtlCdNm: String?,
    val nevntTypeDtlCd: String?
)
