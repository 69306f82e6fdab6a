package unnamed

import com.minolio.feature.nontemplate.history.data.entity.HistoryItem

/**
 * Turns the recently viewed list into the rows of the history screen: one row per entry, a trip
 * row for flight and hotel entries ("70", "71") and a product row for the rest. A trip entry
 * without its trip info has nothing to show and is left out.
 */
object HistoryMapper {
    const val VIEW_TYPE_PRODUCT = 0
    const val VIEW_TYPE_TRIP = 1

    @JvmStatic
    fun getHistoryDataList(list: ArrayList<HistoryItem>): ArrayList<ListItem> {
        val rows = ArrayList<ListItem>()
        list.forEach { item ->
            if ("70" == item.srchDivCd || "71" == item.srchDivCd) {
                if (item.tripInfo != null) rows.add(ListItem(VIEW_TYPE_TRIP, item))
            } else {
                rows.add(ListItem(VIEW_TYPE_PRODUCT, item))
            }
        }
        return rows
    }
}
