/*
 * Contract for refreshing one sub view, given a nullable name and an index.
 */
package unnamed

interface SubViewRefresher {
    fun refreshSubView(subView: String?, index: Int)
}
