/*
 * Holds one page of EventGroupList items with paging fields, where hasNext is a String.
 */
package com.minolio.base.data.entity.common.event

import java.util.ArrayList

data class EventPage(
	val pageNo: String?,
	val pageSize: String?,
	val hasNext: String?,
	val totalCount: Int?,
	val dataList: ArrayList<EventGroupList>?
)
