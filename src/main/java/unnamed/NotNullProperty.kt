/*
 * A delegate for non-null properties assigned after construction. Reading before the first set
 * throws IllegalStateException naming the property, and toString reports whether a value exists
 * without throwing.
 */
package unnamed

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NotNullProperty<T : Any> : ReadWriteProperty<Any?, T> {
    private var value: T? = null

    override operator fun getValue(thisRef: Any?, property: KProperty<*>): T =
            value ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }

    override fun toString(): String = "NotNullProperty(${
    if (value != null) "value=$value"
    else "value not initialized yet"
    })"
}
