/*
 * Page payload of the paginated request. hasNext is a String, and either field may be null.
 */
package com.minolio.feature.nontemplate.history.data.entity

import java.util.ArrayList

data class HistoryPaginatedData(
    val hasNext: String?,
    val historyList: ArrayList<HistoryItem>?
)
