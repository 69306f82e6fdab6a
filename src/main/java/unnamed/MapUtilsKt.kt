/*
 * Helpers for nested maps: one merges a map into another in place, one treats null values as
 * missing, and one copies a map without null entries.
 */
package unnamed

/**
 * Mutates and returns original. For example, original {a:{x:1,y:2}, l:[1,2]} merged with {a:{y:3},
 * l:[9]} becomes {a:{x:1,y:3}, l:[9]}.
 */
fun deepMerge(original: MutableMap<Any, Any>, newMap: Map<Any, Any>?): MutableMap<Any, Any> {
    newMap ?: return original

    newMap.forEach { (key, value) ->
        when {
            value is Map<*, *> && original[key] is Map<*, *> -> {
                original[key] = deepMerge(original[key] as MutableMap<Any, Any>, value as Map<Any, Any>)
            }
            // The existing list instance is kept but its contents are replaced, not appended.
            value is List<*> && original[key] is List<*> -> {
                (original[key] as MutableList<Any>).apply {
                    clear()
                    addAll(value as List<Any>)
                }
            }
            else -> original[key] = value
        }
    }

    return original
}

/**
 * Returns defaultValue both when the key is absent and when it maps to null.
 */
fun <K, V> Map<K, V>.getOrDefaultSafe(key: K, defaultValue: V) = get(key) ?: defaultValue

/**
 * Builds a new map and leaves the receiver untouched. For example, {a:null, b:{c:null, d:1}} gives
 * {b:{d:1}}, and a nested map that ends up empty is still kept.
 */
fun Map<String, Any?>.removeNullValues(): MutableMap<String, Any> {
    val newMap = mutableMapOf<String, Any>()

    forEach { (key, value) ->
        when (value) {
            is Map<*, *> -> newMap[key] =  (value as Map<String, Any?>).removeNullValues()
            is List<*> -> newMap[key] = (value as List<Any?>).removeNullValues()
            else -> if (value != null) newMap[key] = value
        }
    }

    return newMap
}
