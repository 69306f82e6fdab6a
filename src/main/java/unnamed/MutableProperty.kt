/*
 * Defines a mutable property interface whose setter is itself a one-argument function, and a
 * mutable property reference with two receivers. The reference builds its Setter lazily on first
 * access. set passes both receivers and the value to setter.call, and Setter.invoke goes through
 * property.set.
 */
package unnamed

public interface cw9<V> : yw9<V>, bw9<V> {
    /** Represents the setter of this mutable property. */
    public override val setter: a<V>

    /** Sets the value of the property to the given [value]. */
    public fun set(value: V)

    /**
     * Represents the setter of a mutable property.
     */
    public interface a<V> : bw9.a<V>, (V) -> Unit {
        override public operator fun invoke(value: V): Unit
    }
}

class MutableProperty<D, E, V> : PropertyReference2Impl<D, E, V>, MutableTripleProperty<D, E, V> {
    /**
     * PUBLICATION mode lets concurrent first accesses each build a Setter, but only one becomes
     * the stored value.
     */
    private val setterLazy: Lazy<Setter<D, E, V>> = lazy(LazyThreadSafetyMode.PUBLICATION) { Setter(this) }

    class Setter<D, E, V>(override val property: MutableProperty<D, E, V>) : PropertyReferenceBase<V>(), MutableTripleProperty.Setter<D, E, V> {
        override fun invoke(receiver1: D, receiver2: E, value: V) { property.set(receiver1, receiver2, value) }
    }

    constructor(
        container: DeclarationContainer,
        descriptor: ProductItem
    ) : super(container, descriptor = descriptor)

    constructor(
        container: DeclarationContainer,
        name: String,
        signature: String
    ) : super(container, name, signature)

    override val setter: Setter<D, E, V>
        get() = setterLazy.value

    override fun set(receiver1: D, receiver2: E, value: V) {
        setter.call(receiver1, receiver2, value)
    }
}
