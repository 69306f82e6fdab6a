/*
 * Abstract cache contract: values looked up by Class key, with clearing.
 */
package unnamed

abstract class ClassKeyedCache<V> {
    abstract fun get(key: Class<*>): V

    abstract fun clear()
}
