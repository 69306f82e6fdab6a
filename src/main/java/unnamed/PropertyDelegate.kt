package unnamed

/**
 * Read-only delegate: only getValue is declared, with no setValue.
 */
interface PropertyDelegate<T, V> {
    operator fun getValue(thisRef: T, property: KProperty3<*>): V
}
