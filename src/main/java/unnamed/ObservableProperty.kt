/*
 * Stores a delegated property's value and lets subclasses veto or react to writes. setValue passes
 * the old and new values to beforeChange, stores the new one only if it returns true, then calls
 * afterChange.
 */
package unnamed

import kotlin.reflect.KProperty

public abstract class ObservableProperty<V : Any?>(initialValue: V) : PropertyDelegate2<Any?, V> {
    private var value: V = initialValue
    public open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true
    public open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V): Unit {
        // Extension point
    }

    public override fun getValue(thisRef: Any?, property: KProperty<*>): V = value

    public override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        // A false result leaves the old value in place and skips afterChange, so nothing observes
        // the rejected write.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        afterChange(property, oldValue, value)
    }

    public override fun toString(): String = "ObservableProperty(value=$value)"
}
