/*
 * Adds setValue to a delegate contract, so that a var property can delegate to it.
 */
package unnamed

import kotlin.reflect.KProperty

interface PropertyDelegate2<in T, V> : PropertyDelegate<T, V> {
    override operator fun getValue(thisRef: T, property: KProperty<*>): V

    operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
