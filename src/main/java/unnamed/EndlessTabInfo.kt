/*
 * Immutable value that pairs an untyped tab list with a tab index.
 */
package unnamed

data class EndlessTabInfo (
        val tabList: List<*>,
        val tabIndex: Int
)
