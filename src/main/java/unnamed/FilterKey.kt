/*
 * Sealed key whose one case pairs a nullable filter type with a nullable detail URL.
 */
package unnamed

sealed class FilterKey {
    class FilterTypeAndUrl(
        val filterType: String?,
        val dtlUrl: String?
    ) : FilterKey()
}
