/*
 * Describes a property read from two receivers at once, whose getter can also be called as a
 * two-argument function.
 */
package unnamed

import kotlin.reflect.KProperty

interface PropertyGetterReflect<D, E, V> : KProperty<V>, BinaryFunction<D, E, V> {

    override val getter: Getter<D, E, V>
    fun get(receiver1: D, receiver2: E): V
    fun getDelegate(receiver1: D, receiver2: E): Any?


    interface Getter<D, E, V> : KProperty.Getter<V>, BinaryFunction<D, E, V> {
        override val property: KProperty<V>
    }
}
