/*
 * Supplies property delegate factories: notNull returns a NotNullProperty, while observable and
 * vetoable wrap a caller's lambda in subclasses of the standard library's ObservableProperty.
 */
package unnamed

import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object Delegates {

    fun <T : Any> notNull(): ReadWriteProperty<Any?, T> = NotNullProperty()

    fun <T> observable(
        initialValue: T,
        onChange: (property: KProperty<*>, oldValue: T, newValue: T) -> Unit,
    ): ReadWriteProperty<Any?, T> {
        return ObservingProperty(initialValue, onChange)
    }

    fun <T> vetoable(
        initialValue: T,
        onChange: (property: KProperty<*>, oldValue: T, newValue: T) -> Boolean,
    ): ReadWriteProperty<Any?, T> {
        return VetoableProperty(initialValue, onChange)
    }

    private class VetoableProperty<T>(
        initialValue: T,
        private val onChange: (property: KProperty<*>, oldValue: T, newValue: T) -> Boolean,
    ) : ObservableProperty<T>(initialValue) {

        /**
         * Returning false rejects the assignment, so the old value stays and no after-change hook
         * runs.
         */
        override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean =
            onChange.invoke(property, oldValue, newValue)
    }

    private class ObservingProperty<T>(
        initialValue: T,
        private val onChange: (property: KProperty<*>, oldValue: T, newValue: T) -> Unit,
    ) : ObservableProperty<T>(initialValue) {

        /**
         * Runs after the new value is stored, so reading the property inside the callback already
         * gives newValue.
         */
        override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) =
            onChange.invoke(property, oldValue, newValue)
    }
}
