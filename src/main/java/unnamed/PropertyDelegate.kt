/*
 * Read-only property delegate: getValue supplies a V for a property whose owner is a T.
 */
package unnamed

import kotlin.reflect.KProperty

interface PropertyDelegate<in T, out V> {
    operator fun getValue(thisRef: T, property: KProperty<*>): V
}
