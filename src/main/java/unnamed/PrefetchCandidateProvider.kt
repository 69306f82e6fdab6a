/*
 * Returns, by position, an item that may be prefetched, or null.
 */
package unnamed

interface PrefetchCandidateProvider {
    fun getPrefetchCandidateItem(position: Int): Any?
}
