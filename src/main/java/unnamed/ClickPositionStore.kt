/*
 * Process-wide singleton holding the latest click position, null until set, plus a keep flag.
 */
package unnamed

object ClickPositionStore {
    var recentClickPosition: Pair<Int, Int>? = null
    var isKeepClickPosition: Boolean = true
}
