package unnamed

/**
 * The notice popup over the category list: the title of its second button and the page that
 * button opens.
 */
data class PopupItem(
    val popTitle: String?,
    val popUrl: String?
)
