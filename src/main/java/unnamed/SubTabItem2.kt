package unnamed

/**
 * One tab of a variable template sub tab unit: the id of the page it shows and the template URL
 * that loads that page when the tab is picked.
 */
data class SubTabItem2(
    val pageId: String?,
    val linkUrl: String,
)
