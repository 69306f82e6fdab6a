/*
 * Self-typed base for keyed values that can be combined with add and intersected.
 */
package unnamed

abstract class Combinable<T : Combinable<T>> {
    abstract val key: ClassRef<out T>
    abstract fun add(other: T?): T
    abstract fun intersect(other: T?): T?
}
