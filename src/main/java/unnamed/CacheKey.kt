/*
 * Holds one string key; as a plain class, instances compare by identity.
 */
package unnamed

class CacheKey(val key: String)
