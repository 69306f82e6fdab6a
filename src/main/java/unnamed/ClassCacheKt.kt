package unnamed

/**
 * Creates the [ClassKeyedCache] that computes values per class with [compute].
 */
internal fun <V> createCache(compute: ParamFunction<in Class<*>, out V>): ClassKeyedCache<V> {
    // Always returns ComputingClassCache, whatever the ClassValue probe below found.
    return ComputingClassCache(compute)
}

// Probed once when this file is initialized; the result is not used by [createCache].
private val hasClassValue: Boolean = try {
    Class.forName("java.lang.ClassValue")
    true
} catch (e: Throwable) {
    false
}
