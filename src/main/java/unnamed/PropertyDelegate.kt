package unnamed

import kotlin.reflect.KProperty as KProperty3

/**
 * Read-only delegate: only getValue is declared, with no setValue.
 */
interface PropertyDelegate<in T, out V> {
    operator fun getValue(thisRef: T, property: KProperty3<*>): V
}
