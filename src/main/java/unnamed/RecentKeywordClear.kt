/*
 * Wraps the given key string in a new CacheKey.
 */
package unnamed

fun getRecentKeywordClearUiData(key: String): CacheKey = CacheKey(key)
