/*
 * Groups one event type code with its page of events and that type's detail type codes.
 */
package com.minolio.base.data.entity.common.event

import java.util.ArrayList

/**
 * Every field is nullable, so callers must handle an absent code, page or list.
 */
data class EventGroup(
        val nevntTypeCds: String?,                                     // 이벤트타입
        val event: EventPage?,                                            // 이벤트리스트
        val nevntTypeDtlCdList: ArrayList<EventTypeDtlCd>?                 // 이벤트상세유형 리스트
)
