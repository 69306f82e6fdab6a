package unnamed

/**
 * All fields are nullable, so callers must handle a missing title, url or list.
 */
data class ItemMarketSummaryUiData (
    val title: String?,
    val url: String?,
    val itemMarketList: ArrayList<ItemMarketUiData>?
)
