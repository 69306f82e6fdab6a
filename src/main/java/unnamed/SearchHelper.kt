package unnamed

/**
 * Receives the search state of a JSON viewer: how many lines matched and which match (1-based)
 * is currently scrolled to, e.g. to show "position / total" next to the search box.
 */
interface SearchHelper {

    fun setMatchingCount(count: Int)

    fun updateCurrentPosition(position: Int)
}
