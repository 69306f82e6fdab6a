package unnamed

/**
 * The SSG TV sub tab row: its channel tabs (items holding a [SubTabChannelItem]) and the position
 * of the chosen one.
 */
class SubTabUiData(
    val subTabList: ArrayList<ListItem>?,
    var selectedPos: Int = 0
)
