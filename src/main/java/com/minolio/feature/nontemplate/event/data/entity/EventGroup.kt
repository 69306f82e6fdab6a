/*
 * Holds nullable event type codes, an event page and detail codes.
 */
package com.minolio.feature.nontemplate.event.data.entity

data class EventGroup (
    val nevntTypeCds : String?,
    val event : EventPage?,
    val nevntTypeDtlCdList : ArrayList<EventTypeDtlCd>?
)
