/*
 * Declares a mutable map that also exposes a plain map and a lookup returning a non-null value per
 * key.
 */
package unnamed

interface ImplicitDefaultMap<K, V> : MutableMap<K, V> {
    val map: Map<K, V>

    fun getOrImplicitDefault(key: K): V

}
