package unnamed

/**
 * The item-market section: its title, the "more" link and the market items. All fields are
 * nullable, so callers must handle a missing title, url or list.
 */
data class ItemMarketSummary(
    val title: String?,
    val url: String?,
    val itemMarketList: ArrayList<ItemMarketSummaryUiData>?
)
