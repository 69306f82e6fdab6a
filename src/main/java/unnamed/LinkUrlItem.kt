package unnamed

/**
 * A list entry that opens a page when tapped: the url of that page, or null when it has none.
 */
interface LinkUrlItem {
    fun getLinkUrl(): String?
}
