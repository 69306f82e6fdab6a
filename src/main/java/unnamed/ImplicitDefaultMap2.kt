/*
 * Map interface that adds implicit-default lookup and re-declares both members abstractly.
 */
package unnamed

interface ImplicitDefaultMap2<K, V> : Map<K, V>, ImplicitDefaultMap<K, V> {
    override val map: Map<K, V>

    override fun getOrImplicitDefault(key: K): V
}
