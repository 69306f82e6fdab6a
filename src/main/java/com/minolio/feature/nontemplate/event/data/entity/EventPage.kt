/*
 * Wraps one page of EventGroupList results; every paging field except totalCount is a nullable
 * string.
 */
package com.minolio.feature.nontemplate.event.data.entity

data class EventPage (
    val curPage: String?,
    val pageSize: String?,
    val hasNext: String?,
    val totalCount: Int?,
    val resultList: ArrayList<EventGroupList>?,
)
