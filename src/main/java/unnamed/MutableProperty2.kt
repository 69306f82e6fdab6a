/*
 * A mutable property reference on PropertyImpl; set hands the value to setter.call, and
 * Setter.invoke forwards back to property.set.
 */
package unnamed

public class MutableProperty2<V> : PropertyImpl<V>, MutableProperty<V> {

    public constructor(container: DeclarationContainer, descriptor: ProductItem) : super(container, descriptor)

    public constructor(container: DeclarationContainer, name: String, signature: String, boundReceiver: Any?) : super(
        container,
        name,
        signature,
        boundReceiver
    )

    public class Setter<R>(
        override val property: MutableProperty2<R>
    ) : PropertyBase.PropertyReferenceBase<R>(), MutableProperty.Setter<R> {

        public override fun invoke(value: R): Unit = property.set(value)
    }

    /**
     * With PUBLICATION, concurrent first reads may each build a Setter, but only one instance is
     * kept and returned to everyone.
     */
    public override val setter: Setter<V> by lazy(LazyThreadSafetyMode.PUBLICATION) { Setter(this) }

    public override fun set(value: V): Unit = setter.call(value)
}
