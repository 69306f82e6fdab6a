package unnamed

import kotlin.reflect.KProperty

public interface ObservableProperty2<V> : KProperty<V>, Producer<V> {
    /**
     * Returns the current value of the property.
     */
    public fun get(): V

    public fun getDelegate(): Any?

    /**
     * Represents the getter of a property. Allows to obtain the value of the property.
     */
    public interface PropertyGetter<V> : KProperty.Getter<V>, Producer<V>

    /**
     * Narrows the inherited getter to PropertyGetter, which is also a Producer of the value.
     */
    override val getter: PropertyGetter<V>
}
