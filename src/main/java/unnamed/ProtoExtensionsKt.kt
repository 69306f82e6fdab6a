/*
 * Two lookups that return null instead of failing: one checks hasExtension first, the other checks
 * the index against getExtensionCount.
 */
package unnamed

inline fun <M : m57.d<M>, T> m57.d<M>.getExtensionOrNull(extension: m57.g<M, T>): T? {
    return if (this.hasExtension(extension)) this.getExtension(extension)
    else null
}

inline fun <M : m57.d<M>, T> m57.d<M>.getExtensionOrNull(extension: m57.g<M, List<T>>, i: Int): T? =
    if (i < getExtensionCount(extension)) {
        getExtension(extension, i)
    } else {
        null
    }
