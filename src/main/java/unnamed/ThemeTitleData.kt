package unnamed

/**
 * Title bar of a theme category: its buttons, its title and link, and what the SEARCH button
 * opens the search home with.
 */
class ThemeTitleData(
    val btnList: ArrayList<String>?,
    val title: String?,
    val linkUrl: String?,
    val modulePropId: String?,
    val autoTypingUrl: String?,
    val deliveryLabelInfo: String?
) : CategoryTitleBarData()
