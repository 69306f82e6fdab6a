/*
 * Abstract store of values keyed by class name. Subclasses supply the storage through putByName,
 * values and map, and iteration walks values in list order.
 */
package unnamed

import kotlin.reflect.KClass

internal abstract class ClassKeyedMap<K: Any, V : Any> : Iterable<V> {

    abstract fun putByName(name: String, value: V)

    fun putByClass(tClass: KClass<out K>, value: V) {
        // The !! throws when the class has no qualified name, as with local or anonymous classes.
        putByName(tClass.qualifiedName!!, value)
    }

    abstract val values: ReadOnlyList<V>

    abstract val map: KeyRegistry<K, V>

    val isEmpty get() = values.size == 0


    final override fun iterator(): Iterator<V> = values.iterator()


    /**
     *  인덱스로 값을 꺼내는 접근자
     */
    abstract class ClassKeyedProperty<K: Any, V : Any, T : V>(private val key: Int) {

        // Unchecked cast of the value at the fixed index key to T.
        fun getValue(thisRef: ClassKeyedMap<K, V>): T? = thisRef.values[key] as T

    }

}
