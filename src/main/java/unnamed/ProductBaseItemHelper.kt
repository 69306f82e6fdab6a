package unnamed

/**
 * Helpers shared by the search result and filter screens about where a product list was opened.
 */
object ProductBaseItemHelper {
    /** The "from" label of a search started in a talk (chat) room. */
    private const val FROM_TALK = "대화방_검색"

    /** True when the screen was opened from a talk room search, which uses the chat site. */
    @JvmStatic
    fun isTalk(from: String?): Boolean = FROM_TALK == from
}
